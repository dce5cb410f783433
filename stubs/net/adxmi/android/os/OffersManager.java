// Stand-in for the Adxmi offer-wall SDK (not served by Maven Central): keeps the custom user id and
// shows a plain dialog naming that user in place of the offer wall. No offers are fetched.
package net.adxmi.android.os;

import android.app.AlertDialog;
import android.content.Context;

public class OffersManager {
    static OffersManager instance;
    Context context;
    String customUserId;

    public static OffersManager getInstance(Context context) {
        if (instance == null) {
            instance = new OffersManager();
        }
        instance.context = context;
        return instance;
    }

    public void onAppLaunch() {
        // The real SDK reports the launch to its server; there is no server here.
    }

    public void setCustomUserId(String customUserId) {
        this.customUserId = customUserId;
    }

    public void showOffersWall() {
        new AlertDialog.Builder(context)
                .setTitle("Offer wall")
                .setMessage("Offers for " + customUserId)
                .setPositiveButton("OK", null)
                .show();
    }
}
