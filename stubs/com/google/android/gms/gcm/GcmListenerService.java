// Stand-in for Google's GCM (play-services-gcm is not served by Maven Central): a service that no
// message ever reaches here.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
