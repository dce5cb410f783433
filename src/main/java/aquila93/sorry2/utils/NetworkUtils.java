/*
 * Sends form-encoded POST requests and turns each answer into a JSONObject. doJsonObjectRequest
 * hands the work to one shared background thread, where request builds the body, posts it and
 * reads the whole answer. It then posts the listener call through mainHandler, so the listener
 * runs on the main thread. init must run before any request, because mainHandler is set only
 * there. With a single-thread executor, requests run one at a time in the order they were
 * submitted.
 */
package aquila93.sorry2.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts form parameters to a server off the main thread and hands the JSON answer back on the main
 * thread.
 */
public class NetworkUtils {
    public interface JsonObjectResultListener {
        /**
         * Runs on the main thread with the parsed answer, or null when the request or the parsing
         * failed.
         */
        void onResult(JSONObject json);
    }

    /**
     * One worker thread for all requests, so a slow request delays every later one.
     */
    static final ExecutorService executor = Executors.newSingleThreadExecutor();
    static Handler mainHandler;

    public static void init(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * Pairs the arguments in order: name, value, name, value.
     */
    public static List<Pair<String, String>> genParamList(String... namesAndValues) {
        List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
        // The bound i + 1 < length drops a trailing name that has no value: ("m", "loadProfile",
        // "x") gives one pair, m=loadProfile.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            params.add(new Pair<String, String>(namesAndValues[i], namesAndValues[i + 1]));
        }
        return params;
    }

    public static void doJsonObjectRequest(final String url, final List<Pair<String, String>> params, final JsonObjectResultListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // request turns I/O and JSON errors into null instead of throwing, so this thread
                // always reaches the post and the listener is always called.
                final JSONObject json = request(url, params);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(json);
                    }
                });
            }
        });
    }

    static JSONObject request(String url, List<Pair<String, String>> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (Pair<String, String> param : params) {
                // The separator goes before every pair but the first, so two pairs give a=1&b=2
                // with no leading or trailing ampersand.
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.first, "UTF-8")).append('=').append(URLEncoder.encode(param.second, "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Enabling output makes HttpURLConnection send a POST, with the encoded form as its
            // body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reading goes on until read returns -1 at the end of the stream. Raw bytes are
            // collected and decoded once at the end, so a UTF-8 character split across two buffers
            // still decodes whole.
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(answer.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
