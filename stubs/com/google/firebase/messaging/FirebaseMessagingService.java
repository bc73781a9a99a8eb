// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase is not served by
// Maven): own code, a plain Service; this app overrides none of its message callbacks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
