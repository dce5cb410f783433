package aquila93.sorry2;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.android.gms.iid.InstanceID;

/**
 * Holds the GCM token that the points screen sends as regId.
 */
public class MyGcmListenerService extends GcmListenerService {
    static String sGcmToken;

    /**
     * Gets the GCM token off the main thread and keeps it in sGcmToken.
     */
    public static class GcmRegisterTask extends AsyncTask<Context, Void, String> {
        @Override
        protected String doInBackground(Context... contexts) {
            return InstanceID.getInstance(contexts[0]).getToken("YOUR_GCM_SENDER_ID", "GCM");
        }

        @Override
        protected void onPostExecute(String token) {
            sGcmToken = token;
        }
    }
}
