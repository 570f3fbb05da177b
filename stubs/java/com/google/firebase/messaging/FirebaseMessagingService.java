// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (stubs/): no push server can be
// had here, so a message arrives the way Firebase hands it to the service, as a start intent with
// action com.google.android.c2dm.intent.RECEIVE whose extras are the message's data.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            // This runs on the main thread here, while Firebase calls it on a background thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        } else if (intent != null && "com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
