// Stand-in for the Adxmi offer-wall SDK (not served by Maven Central): keeps the app id and secret.
package net.adxmi.android;

import android.content.Context;

public class AdManager {
    static AdManager instance;
    String appId, appSecret;

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
