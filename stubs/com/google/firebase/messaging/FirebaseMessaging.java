/*
 * Stand-in for Firebase messaging's client, in place of the library: the members the SDK calls.
 * Every call goes to the in-process stand-in push server, backend.StandInPushServer, where the
 * library would go to Play services.
 */
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import backend.StandInPushServer;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != context) instance = new FirebaseMessaging(context);
        return instance;
    }

    public void send(RemoteMessage message) {
        if (message.getTo() == null) throw new IllegalArgumentException("Missing 'to'");
        StandInPushServer.get().upstream(context, message);
    }

    /**
     * Already complete here; the library's task completes later, once Play services answers.
     */
    public Task<String> getToken() {
        return Tasks.forResult(StandInPushServer.get().token(context));
    }

    public Task<Void> deleteToken() {
        StandInPushServer.get().deleteToken(context);
        return Tasks.forResult(null);
    }

    public Task<Void> subscribeToTopic(String topic) {
        StandInPushServer.get().subscribe(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        StandInPushServer.get().unsubscribe(topic);
        return Tasks.forResult(null);
    }
}
