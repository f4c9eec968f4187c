// Stand-in for Firebase Cloud Messaging's service base (com.google.firebase:firebase-messaging, served
// but with 16 Google AARs behind it), written for this app. No FCM connection is made here: the
// service is started by its manifest entry and a new token is handed to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** A new registration token for this app; subclasses pass it on. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
