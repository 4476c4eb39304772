/*
 * Stand-in for Firebase messaging's service, in place of the library: the callbacks the SDK
 * overrides. backend.StandInPushServer calls them as Play services would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String messageId) {
    }

    public void onSendError(String messageId, Exception exception) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null here, unlike the library's binder.
        return null;
    }
}
