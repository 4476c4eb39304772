/*
 * Stand-in for the push path the SDK's FCM courier uses, which can't be had here: Google Play
 * services, Google's FCM servers and the SDK's own push server, in one in-process object. The
 * Firebase messaging stand-ins beside it (stubs/com/google/firebase) hand it every client call.
 *
 * An upstream message carries a parcel (data key "parcel", the parcel's JSON). The server keeps each
 * of the parcel's messages decoded (received()), then, on its own thread as Play services would,
 * acknowledges the message through the app's messaging service (the service that the manifest
 * declares for com.google.firebase.MESSAGING_EVENT): onMessageSent(id), or onSendError(id, e) when
 * the message's data is over 4096 characters ("MessageTooBig") or a test asked for the next send to
 * fail (failNextSend). A registration (upstream type 1) is answered with a registration response
 * (downstream type 20) that carries the client's token. Tokens are issued on request; a deleted token is
 * replaced at once and the new one reaches the service's onNewToken. push(type, json) delivers a
 * downstream message as a push does: data keys "message_id", "type" and "data" (the JSON).
 */
package backend;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.SendException;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInPushServer {
    public static final int MAX_DATA_SIZE = 4096;
    public static final int REGISTRATION = 1;
    public static final int REGISTRATION_RESPONSE = 20;

    private static final StandInPushServer INSTANCE = new StandInPushServer();

    private final ExecutorService deliveries = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "stand-in-push-server");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Map<String, Object>> received = new CopyOnWriteArrayList<>();
    private final Set<String> topics = ConcurrentHashMap.newKeySet();
    private final Moshi moshi = new Moshi.Builder().build();
    private volatile String token;
    private volatile boolean tokenDeleted;
    private volatile String nextSendError;

    public static StandInPushServer get() {
        return INSTANCE;
    }

    /** The upstream messages received so far, each as its parcel carried it (type, message_id, data). */
    public List<Map<String, Object>> received() {
        return new ArrayList<>(received);
    }

    public Set<String> topics() {
        return topics;
    }

    /** The next upstream message fails with this error text, as Play services reports it. */
    public void failNextSend(String error) {
        nextSendError = error;
    }

    /** Forgets the messages, topics and token, as for a new install. */
    public void reset() {
        received.clear();
        topics.clear();
        token = null;
        tokenDeleted = false;
        nextSendError = null;
    }

    public void upstream(Context context, RemoteMessage message) {
        deliveries.execute(() -> {
            FirebaseMessagingService service = service(context);
            String error = nextSendError;
            nextSendError = null;
            int size = 0;
            for (Map.Entry<String, String> entry : message.getData().entrySet()) {
                size += entry.getKey().length() + entry.getValue().length();
            }
            if (error == null && size > MAX_DATA_SIZE) error = "MessageTooBig";
            if (error != null) {
                service.onSendError(message.getMessageId(), new SendException(error));
                return;
            }
            List<Map<String, Object>> messages = decode(message.getData().get("parcel"));
            received.addAll(messages);
            service.onMessageSent(message.getMessageId());
            for (Map<String, Object> item : messages) {
                if (((Number) item.get("type")).intValue() == REGISTRATION) {
                    Map<String, Object> response = new HashMap<>();
                    response.put("status", "success");
                    response.put("token", token(context));
                    deliver(service, REGISTRATION_RESPONSE, moshi.adapter(Object.class).toJson(response));
                }
            }
        });
    }

    public synchronized String token(Context context) {
        if (token == null) {
            token = "stand-in-" + UUID.randomUUID();
            if (tokenDeleted) {
                String issued = token;
                deliveries.execute(() -> service(context).onNewToken(issued));
            }
        }
        return token;
    }

    /** The deleted token is replaced at once, and the service hears of the new one. */
    public synchronized void deleteToken(Context context) {
        token = null;
        tokenDeleted = true;
        deliveries.execute(() -> token(context));
    }

    public void subscribe(String topic) {
        topics.add(topic);
    }

    public void unsubscribe(String topic) {
        topics.remove(topic);
    }

    /** Delivers a downstream message of the given type with the given JSON body to the app. */
    public void push(Context context, int type, String json) {
        deliveries.execute(() -> deliver(service(context), type, json));
    }

    private void deliver(FirebaseMessagingService service, int type, String json) {
        Map<String, String> data = new HashMap<>();
        data.put("message_id", UUID.randomUUID().toString());
        data.put("type", String.valueOf(type));
        data.put("data", json);
        service.onMessageReceived(new RemoteMessage.Builder("app").setMessageId(data.get("message_id")).setData(data).build());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> decode(String parcel) {
        try {
            Map<String, Object> json = (Map<String, Object>) moshi.adapter(Object.class).fromJson(parcel);
            return (List<Map<String, Object>>) json.get("messages");
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a parcel: " + parcel, e);
        }
    }

    private static FirebaseMessagingService service(Context context) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) throw new IllegalStateException("The app declares no messaging service");
        try {
            return (FirebaseMessagingService) Class.forName(services.get(0).serviceInfo.name)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
