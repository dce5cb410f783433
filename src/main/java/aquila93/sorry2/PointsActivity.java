/*
 * Shows the user's point balance fetched from a JSON server at BASE_URL and opens an offer wall.
 * Nothing is requested while the GCM token is null. With a stored email it calls loadProfile
 * directly; otherwise it calls systemUserLogin, saves the returned email and sessionId in the
 * "app.xml" preferences, then calls loadProfile. A successful profile sets up the Adxmi offer wall
 * for that email and displays the points, while a malformed reply clears the stored credentials so
 * the next visit logs in afresh. Typing a fixed keyword into the code field opens ShowboxActivity.
 */
package aquila93.sorry2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import aquila93.sorry2.utils.NetworkUtils;

import com.showbox.cashchacha.ui.ShowboxActivity;

import net.adxmi.android.AdManager;
import net.adxmi.android.os.OffersManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PointsActivity extends Activity implements View.OnClickListener{
    /**
     * Can be overridden through the points.url system property; otherwise the built-in default is
     * used.
     */
    public static final String BASE_URL = System.getProperty("points.url", "https://points-server.example/rest");

    TextView tvPoints;
    EditText etCode;
    String email;
    /**
     * Last balance parsed from loadProfile; stays 0 until a reply arrives.
     */
    int points = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);
        tvPoints = (TextView) findViewById(R.id.points);
        etCode = (EditText) findViewById(R.id.code);
        findViewById(R.id.adxmi).setOnClickListener(this);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Checked case-insensitively on every edit, so the whole field must equal the
                // word. Each time it does, goShowbox runs again.
                if ("cashchacha".equalsIgnoreCase(charSequence.toString())) {
                    goShowbox();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        SharedPreferences pref = getSharedPreferences("app.xml", MODE_PRIVATE);
        email = pref.getString("USER_EMAIL", null);
        String token = pref.getString("USER_TOKEN", null);

        // Both requests depend on the token, so without it the screen shows only a toast and the
        // layout's default text.
        if (MyGcmListenerService.sGcmToken == null) {
            Toast.makeText(this, "GCM is not ready, try later!", Toast.LENGTH_SHORT).show();
        } else {
            if (email != null) {
                // countryCode is always sent as HK, and the token may be null if only the email
                // was stored.
                NetworkUtils.doJsonObjectRequest(BASE_URL, NetworkUtils.genParamList("m", "loadProfile", "email", email, "sessionId", token, "regId", MyGcmListenerService.sGcmToken, "countryCode", "HK"), loadProfileListener);
            } else {
                NetworkUtils.doJsonObjectRequest(BASE_URL, NetworkUtils.genParamList("m", "systemUserLogin"), registerAndLoginListener);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.adxmi:
                OffersManager.getInstance(PointsActivity.this).showOffersWall();
                break;
        }
    }

    NetworkUtils.JsonObjectResultListener registerAndLoginListener = new NetworkUtils.JsonObjectResultListener() {
        @Override
        public void onResult(JSONObject json) {
            if (json != null) {
                try {
                    JSONObject data = json.getJSONObject("data");
                    // A reply carrying an error key is shown as a toast, and a null reply is
                    // ignored silently.
                    if (!data.has("error")) {
                        email = data.getString("email");
                        String token = data.getString("sessionId");
                        SharedPreferences pref = getSharedPreferences("app.xml", MODE_PRIVATE);
                        // apply() writes asynchronously; the loadProfile call below uses the
                        // in-memory values, not the saved ones.
                        pref.edit().putString("USER_EMAIL", email).putString("USER_TOKEN", token).apply();

                        NetworkUtils.doJsonObjectRequest(BASE_URL, NetworkUtils.genParamList("m", "loadProfile", "email", email, "sessionId", token, "regId", MyGcmListenerService.sGcmToken, "countryCode", "HK"), loadProfileListener);
                    } else {
                        Toast.makeText(PointsActivity.this, data.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(PointsActivity.this, "Register fail! please retry later!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }
    };

    NetworkUtils.JsonObjectResultListener loadProfileListener = new NetworkUtils.JsonObjectResultListener() {
        @Override
        public void onResult(JSONObject json) {
            if (json != null) {
                try {
                    JSONObject data = json.getJSONObject("data");
                    if (!data.has("error")) {
                        // The offer wall is set up before the points are shown, using the email
                        // field filled by onCreate or by the register listener.
                        initTapjoyOfferwall();
                        tvPoints.setText(data.getString("points"));
                        points = Integer.parseInt(data.getString("points"));
                    } else {
                        Toast.makeText(PointsActivity.this, data.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(PointsActivity.this, "LoadProfile! please retry later!", Toast.LENGTH_SHORT).show();
                    // Only a malformed reply drops the saved email and token, which sends the next
                    // onCreate through systemUserLogin. A reply with an error key leaves the
                    // credentials in place.
                    SharedPreferences pref = getSharedPreferences("app.xml", MODE_PRIVATE);
                    pref.edit().remove("USER_EMAIL").remove("USER_TOKEN").apply();
                    e.printStackTrace();
                }
            }
        }
    };

    void initTapjoyOfferwall() {
        AdManager.getInstance(PointsActivity.this).init("YOUR_ADXMI_APP_ID", "YOUR_ADXMI_APP_SECRET");
        OffersManager.getInstance(PointsActivity.this).onAppLaunch();
        OffersManager.getInstance(PointsActivity.this).setCustomUserId(email);
    }

    void goShowbox() {
        if (MyGcmListenerService.sGcmToken != null) {
            Intent intent = new Intent(PointsActivity.this, ShowboxActivity.class);
            // NEW_TASK combined with CLEAR_TASK removes the app's existing activities from the
            // task, so pressing back from ShowboxActivity does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("GCM_TOKEN", MyGcmListenerService.sGcmToken);
            startActivity(intent);
            SharedPreferences pref = getSharedPreferences("showbox.pref", MODE_PRIVATE);
            // The flag is written only when the launch happened, and commit() saves it
            // synchronously.
            pref.edit().putBoolean("showbox", true).commit();
        } else {
            Toast.makeText(this, "GCM is not ready, please try later!", Toast.LENGTH_LONG).show();
        }
    }
}
