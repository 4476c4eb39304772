package com.miterel.myapplication.sdk;

import static com.miterel.myapplication.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import io.reactivex.Single;
import com.miterel.myapplication.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.debug.command.ComponentLocator;
import app.di.AppComponent;
import app.factory.AppSchedulers;
import app.log.LogLevel;
import app.log.Logger;
import app.messaging.TagManager;
import app.messaging2.SendPriority;
import app.messaging2.UpstreamMessenger;
import backend.StandInPushServer;
import co.brimevio.plus.messages.upstream.CheckHiddenAppUpstreamMessage;
import co.brimevio.plus.messages.upstream.RegistrationMessage;
import co.brimevio.plus.messages.upstream.TagSubscriptionMessage;

/** The SDK's messaging and FCM courier as the app starts them, against the stand-in push server. */
@RunWith(RobolectricTestRunner.class)
public class SdkMessagingTest {

    /** The stand-in backend answers the public IP lookup of the collection that registering starts. */
    @Rule
    public final Screens screens = new Screens();

    private final StandInPushServer server = StandInPushServer.get();
    private Context app;
    private AppComponent core;

    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        server.reset();
        core = SdkRun.start();
    }

    @After
    public void stopSdk() {
        SdkRun.stop();
    }

    private Map<String, Object> waitForReceived(int type, int count) {
        waitUntil(() -> SdkRun.sent(type).size() >= count);
        return SdkRun.sent(type).get(count - 1);
    }

    private void waitForRegistration() {
        waitUntil(() -> core.getRegistrationManager().isRegistered());
    }

    @Test
    public void firstStartRegistersThroughTheCourierAndTheResponseRegistersTheClient() {
        Map<String, Object> registration = waitForReceived(RegistrationMessage.TYPE_ID, 1);
        assertEquals(List.of("fcm"), registration.get("couriers"));
        assertEquals(app.getPackageName(), registration.get("app_id"));
        assertTrue(registration.containsKey("network"));

        waitForRegistration();
        assertEquals(Boolean.TRUE, core.getBrimevioLifecycle().getRegistrationState().getValue());
        assertEquals(registration.get("token"), core.getRegistrationManager().getUserCredentials().getToken());
        // The store is the computation thread's.
        waitUntil(() -> Single.fromCallable(() -> core.getMessageStore().getAllMessages().isEmpty())
                .subscribeOn(AppSchedulers.INSTANCE.getComputationScheduler()).blockingGet());
        assertTrue(SdkRun.logged("Registration successful"));
    }

    @Test
    public void upstreamMessagesAreStoredOnceAndWithinTheirTypeLimit() {
        waitForRegistration();
        UpstreamMessenger postOffice = core.getUpstreamMessenger();
        CheckHiddenAppUpstreamMessage answer = new CheckHiddenAppUpstreamMessage(false);
        postOffice.sendMessage(answer, SendPriority.SOON);
        postOffice.sendMessage(answer, SendPriority.SOON);
        SdkRun.waitForLog("Attempted to store upstream message with duplicate message id");

        core.getBrimevioConfig().putInt("max_pending_upstream_messages_for_type_7", 0);
        postOffice.sendMessage(new CheckHiddenAppUpstreamMessage(true), SendPriority.SOON);
        SdkRun.waitForLog("too many messages of this type are already pending");

        assertEquals(answer.getMessageId(), waitForReceived(CheckHiddenAppUpstreamMessage.TYPE_ID, 1).get("message_id"));
        assertEquals(1, SdkRun.sent(CheckHiddenAppUpstreamMessage.TYPE_ID).size());
    }

    @Test
    public void messagesLeftPendingAreRestoredAtTheNextStartAndExpiredOnesDropped() {
        waitForRegistration();
        long now = System.currentTimeMillis();
        app.getSharedPreferences("brimevio_message_store", Context.MODE_PRIVATE).edit()
                .putString("left-1", stored("left-1", now, 604800000L, "{\"state\":\"pending\",\"attempt\":1}"))
                .putString("old-1", stored("old-1", now - 7200000L, 3600000L, "{\"state\":\"pending\",\"attempt\":1}"))
                .putString("stuck-1", stored("stuck-1", now - 7200000L, 604800000L, "{\"state\":\"in_parcel\",\"parcel_id\":\"p#1\"}"))
                .putString("broken-1", "{\"messageType\":2}")
                .commit();
        waitUntil(() -> app.getSharedPreferences("brimevio_store", Context.MODE_PRIVATE).contains("client_registered"));

        core = SdkRun.start();
        // Each sender run sends a message in flight for over an hour again until its ack arrives.
        waitUntil(() -> sentIds(TagSubscriptionMessage.TYPE_ID).size() >= 2);
        assertEquals(List.of("left-1", "stuck-1"), sentIds(TagSubscriptionMessage.TYPE_ID));
        assertTrue(SdkRun.logged("1 messages have been expired"));
        assertTrue(SdkRun.logged("1 in-flight messages have timed out and will be sent again"));
        assertTrue(SdkRun.logged("Unable to recover persisted upstream message"));
    }

    private static List<Object> sentIds(int type) {
        return SdkRun.sent(type).stream().map(item -> item.get("message_id")).distinct().sorted()
                .collect(Collectors.toList());
    }

    /** A tag subscription as the message store writes it (see PersistedUpstreamMessageWrapper). */
    private static String stored(String id, long time, long ttl, String state) {
        return "{\"messageType\":2,\"messageId\":\"" + id + "\",\"priority\":\"soon\","
                + "\"data\":{\"message_id\":\"" + id + "\",\"tags\":{\"plan\":\"gold\"}},\"time\":40,"
                + "\"attempts\":\"test\",\"expiryTime\":" + ttl + ",\"mustSendApp\":" + state + ","
                + "\"sendOnCpc\":{},\"messageTime\":" + time + "}";
    }

    @Test
    public void tagsAndTopicsReachTheServer() {
        waitForRegistration();
        TagManager tags = ComponentLocator.INSTANCE.getComponent(TagManager.class);
        tags.subscribe(Map.of("plan", "gold")).blockingAwait();
        assertEquals(Map.of("plan", "gold"), waitForReceived(TagSubscriptionMessage.TYPE_ID, 1).get("tags"));
        assertEquals("gold", tags.getTags().get("plan"));
        SdkRun.waitForLog("Successfully subscribed to tags");

        Logger.instance.setLevelFilter(LogLevel.DEBUG);
        app.messaging.TopicManager topics = core.getHandlerDependencies().getTopicController().getTopicManager();
        topics.subscribe("news", false).subscribe();
        SdkRun.waitForLog("Topic news subscribed");
        assertTrue(server.topics().contains("news"));
        topics.unsubscribe("news", false).subscribe();
        SdkRun.waitForLog("Topic news unsubscribed");
        assertFalse(server.topics().contains("news"));
    }

    @Test
    public void downstreamMessagesReachTheirHandlersByType() {
        waitForRegistration();
        server.push(app, 21, "{\"updates\":{\"max_parcel_size\":8000,\"preferred_courier\":\"hms\"},\"removes\":[\"preferred_courier\"]}");
        // the handler sets the updates, then drops the removes: both are waited for
        waitUntil(() -> core.getBrimevioConfig().getMaxParcelSize() == 8000
                && core.getBrimevioConfig().getString("preferred_courier", "").isEmpty());

        server.push(app, 22, "{\"to_subscribe\":[\"offers\"],\"to_unsubscribe\":[]}");
        waitUntil(() -> server.topics().contains("offers"));

        server.push(app, 26, "{\"enabled\":true,\"dsn\":\"https://key@sentry.test/1\"}");
        waitUntil(() -> core.getBrimevioConfig().getString("sentry_dsn", "").equals("https://key@sentry.test/1"));

        Logger.instance.setLevelFilter(LogLevel.DEBUG);
        server.push(app, 25, "{\"command_id\":\"fcm_token_value\",\"params\":[]}");
        SdkRun.waitForLog("FCM token");

        server.push(app, 24, "{}");
        assertEquals(Boolean.FALSE, waitForReceived(CheckHiddenAppUpstreamMessage.TYPE_ID, 1).get("hidden"));

        server.push(app, 23, "{}");
        waitForReceived(RegistrationMessage.TYPE_ID, 2);

        server.push(app, 99, "{}");
        SdkRun.waitForLog("No handler for downstream message");
        server.push(app, 25, "{\"params\":5}");
        SdkRun.waitForLog("Parsing downstream message failed");
        server.push(app, 20, "{\"status\":\"error\",\"error\":\"unknown client\"}");
        SdkRun.waitForLog("Registration failed response received");
    }

    @Test
    public void aFailedParcelIsSentAgainAndATooBigOneIsReported() {
        waitForRegistration();
        TagManager tags = ComponentLocator.INSTANCE.getComponent(TagManager.class);
        server.failNextSend("ServiceNotAvailable");
        tags.subscribe(Map.of("plan", "gold")).blockingAwait();
        SdkRun.waitForLog("Parcel sending failed with fcm");
        assertEquals(Map.of("plan", "gold"), waitForReceived(TagSubscriptionMessage.TYPE_ID, 1).get("tags"));

        tags.subscribe(Map.of("notes", "x".repeat(StandInPushServer.MAX_DATA_SIZE))).blockingAwait();
        SdkRun.waitForLog("FCM message is too big, unable to send");
        assertEquals(1, SdkRun.sent(TagSubscriptionMessage.TYPE_ID).size());
    }

    @Test
    public void fcmDebugCommandsRevokeAndRenewTheTokenWhichRegistersAgain() {
        waitForRegistration();
        String first = core.getRegistrationManager().getUserCredentials().getToken();
        Logger.instance.setLevelFilter(LogLevel.DEBUG);
        runCommand("log_fcm");
        SdkRun.waitForLog("Fcm details");
        runCommand("revoke_fcm");
        SdkRun.waitForLog("Fcm token revoked");

        Map<String, Object> again = waitForReceived(RegistrationMessage.TYPE_ID, 2);
        assertNotEquals(first, again.get("token"));
        waitUntil(() -> again.get("token").equals(core.getRegistrationManager().getUserCredentials().getToken()));
    }

    private void runCommand(String command) {
        new app.debug.command.DebugCommandTask(
                new co.brimevio.plus.messages.downstream.RunDebugCommandMessage(command, List.of())).invoke();
    }
}
