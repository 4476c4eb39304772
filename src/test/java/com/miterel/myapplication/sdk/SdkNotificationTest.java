package com.miterel.myapplication.sdk;

import static com.miterel.myapplication.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.miterel.myapplication.R;
import com.miterel.myapplication.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.core.BootCompletedReceiver;
import app.debug.command.ComponentLocator;
import app.di.AppComponent;
import app.log.LogLevel;
import app.log.Logger;
import app.notification.component.NotificationComponent;
import backend.StandInPushServer;
import co.brimevio.plus.notification.NotificationActionService;
import co.brimevio.plus.notification.ScheduledNotificationReceiver;
import co.brimevio.plus.notification.ui.PopupDialogActivity;
import co.brimevio.plus.notification.ui.WebViewActivity;

/** The SDK's notifications, pushed through the stand-in push server as the server sends them. */
@RunWith(RobolectricTestRunner.class)
public class SdkNotificationTest {

    private static final int NOTIFICATION = 30;
    private static final int CANCEL = 31;
    private static final int REPORT = 8;

    @Rule
    public final Screens screens = new Screens();

    private final StandInPushServer server = StandInPushServer.get();
    private Application app;
    private NotificationManager notifications;

    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
        server.reset();
        AppComponent core = SdkRun.start();
        waitUntil(() -> core.getRegistrationManager().isRegistered());
    }

    @After
    public void stopSdk() {
        SdkRun.stop();
    }

    private String file(String name) {
        return screens.backend.baseUrl() + name;
    }

    private void push(int type, String json) {
        server.push(app, type, json);
    }

    private Notification waitForNotification(String messageId) {
        waitUntil(() -> posted(messageId) != null);
        return posted(messageId);
    }

    private Notification posted(String messageId) {
        return Arrays.stream(notifications.getActiveNotifications()).filter(it -> it.getId() == messageId.hashCode())
                .map(StatusBarNotification::getNotification).findFirst().orElse(null);
    }

    private Map<String, Object> waitForReport(String messageId) {
        waitUntil(() -> report(messageId) != null);
        return report(messageId);
    }

    private Map<String, Object> report(String messageId) {
        return SdkRun.sent(REPORT).stream().filter(it -> messageId.equals(it.get("message_id"))).findFirst().orElse(null);
    }

    /** Runs the action service with the intent that the notification's tap would send. */
    private void tap(PendingIntent pendingIntent) {
        Intent intent = shadowOf(pendingIntent).getSavedIntent();
        assertEquals(NotificationActionService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(NotificationActionService.class, intent).create().startCommand(0, 1);
    }

    private Intent waitForStartedActivity() {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aPushedNotificationIsBuiltWithItsStepsPostedAndReportedPublished() {
        assertNotNull(ComponentLocator.INSTANCE.getComponent(NotificationComponent.class));
        // the device's player knows the downloaded sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        push(NOTIFICATION, "{\"message_id\":\"n1\",\"title\":\"Hearing\",\"content\":\"Tomorrow 9:00\","
                + "\"big_title\":\"Court\",\"image_url\":\"" + file("files/court.png") + "\","
                + "\"large_icon\":\"" + file("files/icon.png") + "\",\"sound_url\":\"" + file("files/ring.wav") + "\","
                + "\"ticker\":\"New hearing\",\"badge_count\":2,\"priority\":1,\"led_color\":\"255\",\"led_on_time\":100,"
                + "\"action\":{\"action_type\":\"A\"},"
                + "\"buttons\":[{\"id\":\"b1\",\"text\":\"Open\",\"action\":{\"action_type\":\"U\",\"url\":\"https://court.example/\"}}]}");

        Notification notification = waitForNotification("n1");
        assertEquals("Hearing", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Court", notification.extras.getString(Notification.EXTRA_TITLE_BIG));
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertNotNull(notification.getLargeIcon());
        assertEquals("New hearing", notification.tickerText.toString());
        assertEquals(2, notification.number);
        assertEquals(1, notification.actions.length);
        assertEquals("Open", notification.actions[0].title.toString());
        assertEquals("__brimevio_notif_channel_id", notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        Map<String, Object> report = waitForReport("n1");
        assertEquals(1.0, report.get("status"));
        assertNull(report.get("error_reasons"));
    }

    @Test
    public void aStepThatKeepsFailingFallsBackAtItsLimitAndTheReportNamesIt() {
        ComponentLocator.INSTANCE.getComponent(AppComponent.class).getBrimevioConfig()
                .putInt("notif_build_step_max_attempts_image", 2);
        push(NOTIFICATION, "{\"message_id\":\"n2\",\"title\":\"Fee\",\"image_url\":\"" + file("missing/fee.png") + "\","
                + "\"action\":{\"action_type\":\"Z\"}}");

        Notification notification = waitForNotification("n2");
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        Map<String, Object> report = waitForReport("n2");
        assertEquals(1.0, report.get("status"));
        assertEquals(Map.of("image", 2.0), report.get("error_reasons"));
        assertEquals(List.of("image"), report.get("app_disables"));
        // the unknown action code decodes as the fallback action, which the body tap counts
        assertEquals(3.0, ((Map<?, ?>) report.get("button_errors")).get("bad_action"));
    }

    @Test
    public void aMessageThatDoesNotParseIsReportedByItsId() {
        push(NOTIFICATION, "{\"message_id\":\"n3\",\"buttons\":[{\"icon\":\"call\"}]}");
        assertEquals(6.0, waitForReport("n3").get("status"));
        assertNull(posted("n3"));
    }

    @Test
    public void tappingTheBodyOrAButtonRunsItsActionAndSwipingItAwayIsRecorded() {
        push(NOTIFICATION, "{\"message_id\":\"n4\",\"title\":\"Ruling\",\"action\":{\"action_type\":\"A\"},"
                + "\"buttons\":[{\"id\":\"b1\",\"text\":\"Read\",\"action\":{\"action_type\":\"U\",\"url\":\"https://court.example/r\"}}]}");
        Notification notification = waitForNotification("n4");

        tap(notification.contentIntent);
        Intent launch = waitForStartedActivity();
        assertEquals("n4", launch.getStringExtra("brimevio_notif_message_id"));
        assertNotNull(posted("n4"));

        tap(notification.actions[0].actionIntent);
        Intent view = waitForStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://court.example/r", view.getDataString());
        waitUntil(() -> posted("n4") == null);

        tap(notification.deleteIntent);
        SdkRun.waitForLog("Notification dismissed");
        NotificationComponent component = ComponentLocator.INSTANCE.getComponent(NotificationComponent.class);
        waitUntil(() -> component.dispatcherProvider.get().getStats("n4").getDismissTime() != null);
        assertEquals("b1", component.dispatcherProvider.get().getStats("n4").getButtonId());
    }

    @Test
    public void eachActionCodeDoesItsJob() {
        String[][] actions = {
                {"U", "\"url\":\"https://court.example/u\"", Intent.ACTION_VIEW},
                {"I", "\"action\":\"android.intent.action.DIAL\",\"data\":\"tel:123\"", Intent.ACTION_DIAL},
                {"C", "", Intent.ACTION_EDIT},
                {"W", "\"url\":\"https://court.example/w\"", WebViewActivity.class.getName()},
                {"T", "\"activity_name\":\"com.miterel.myapplication.intro.Splash_Activity\"",
                        "com.miterel.myapplication.intro.Splash_Activity"},
                {"L", "\"url\":\"" + file("files/app.png") + "\",\"package_name\":\"com.court.app\"",
                        "application/vnd.android.package-archive"},
        };
        for (String[] action : actions) {
            String id = "a" + action[0];
            push(NOTIFICATION, "{\"message_id\":\"" + id + "\",\"title\":\"Act\",\"action\":{\"action_type\":\""
                    + action[0] + "\"" + (action[1].isEmpty() ? "" : "," + action[1]) + "}}");
            tap(waitForNotification(id).contentIntent);
            Intent started = waitForStartedActivity();
            String what = started.getComponent() != null ? started.getComponent().getClassName()
                    : started.getType() != null ? started.getType() : started.getAction();
            assertEquals(action[0], action[2], what);
        }

        push(NOTIFICATION, "{\"message_id\":\"aG\",\"title\":\"Act\",\"action\":{\"action_type\":\"G\",\"title\":\"Notice\","
                + "\"buttons\":[{\"text\":\"Go\",\"action\":{\"action_type\":\"U\",\"url\":\"https://court.example/g\"}}]}}");
        tap(waitForNotification("aG").contentIntent);
        Intent popup = waitForStartedActivity();
        assertEquals(PopupDialogActivity.class.getName(), popup.getComponent().getClassName());
        PopupDialogActivity dialog = Robolectric.buildActivity(PopupDialogActivity.class, popup).setup().get();
        assertEquals("Notice", ((TextView) dialog.findViewById(R.id.brimevio_popup_title)).getText().toString());
        Button go = (Button) ((ViewGroup) dialog.findViewById(R.id.brimevio_popup_buttons)).getChildAt(0);
        assertEquals("Go", go.getText().toString());
        go.performClick();
        assertEquals("https://court.example/g", waitForStartedActivity().getDataString());
        assertTrue(dialog.isFinishing());

        push(NOTIFICATION, "{\"message_id\":\"aO\",\"title\":\"Act\",\"action\":{\"action_type\":\"O\",\"url\":\""
                + file("files/app.png") + "\",\"web_url\":\"https://court.example/o\"}}");
        tap(waitForNotification("aO").contentIntent);
        List<Intent> both = List.of(waitForStartedActivity(), waitForStartedActivity());
        assertTrue(both.stream().anyMatch(it -> "application/vnd.android.package-archive".equals(it.getType())));
        assertTrue(both.stream().anyMatch(it -> "https://court.example/o".equals(it.getStringExtra("url"))));

        push(NOTIFICATION, "{\"message_id\":\"aD\",\"title\":\"Act\",\"action\":{\"action_type\":\"D\"}}");
        tap(waitForNotification("aD").contentIntent);
        SdkRun.waitForLog("Notification clicked");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aScheduledNotificationShowsWhenItsAlarmFiresAndACancelOrARebootIsHonoured() {
        Logger.instance.setLevelFilter(LogLevel.DEBUG);
        long later = System.currentTimeMillis() + 3_600_000L;
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        push(NOTIFICATION, "{\"message_id\":\"s1\",\"title\":\"Deadline\",\"scheduled_time\":" + later + ","
                + "\"action\":{\"action_type\":\"A\"}}");
        waitUntil(() -> alarms.peekNextScheduledAlarm() != null);
        assertEquals(later, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertNull(posted("s1"));

        // the system restarts: alarms are gone, and the boot broadcast sets it again
        app.getSystemService(AlarmManager.class).cancel(alarms.peekNextScheduledAlarm().operation);
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitUntil(() -> alarms.peekNextScheduledAlarm() != null);

        // the alarm goes off
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        new ScheduledNotificationReceiver().onReceive(app, fired);
        waitForNotification("s1");

        push(NOTIFICATION, "{\"message_id\":\"s2\",\"wrapper_id\":\"w2\",\"title\":\"Hearing\",\"scheduled_time\":"
                + later + ",\"action\":{\"action_type\":\"A\"}}");
        SdkRun.waitForLog("Wrapper Id: w2");
        push(CANCEL, "{\"wrapper_id\":\"w2\"}");
        SdkRun.waitForLog("Scheduled notification canceled");
        assertFalse(alarms.getScheduledAlarms().stream().anyMatch(alarm -> alarm.getTriggerAtMs() == later));
        new ScheduledNotificationReceiver().onReceive(app, fired.putExtra("wrapper_id", "w2"));
        SdkRun.waitForLog("Scheduled notification not in store");
    }

    @Test
    public void anUpdateNotificationIsKeptPublishedOncePerDayAndAgainAfterTheNextStart() {
        String update = "{\"message_id\":\"u1\",\"title\":\"Update\",\"content\":\"New version\","
                + "\"app_version_code\":" + Long.MAX_VALUE / 2 + ",\"action\":{\"action_type\":\"A\"}}";
        push(NOTIFICATION, update);
        waitForNotification("u1");
        assertTrue(SdkRun.logged("Publishing update notification"));
        notifications.cancelAll();

        push(NOTIFICATION, update.replace("u1", "u2"));
        waitUntil(() -> app.getSharedPreferences("brimevio_store", Context.MODE_PRIVATE)
                .getString("notif_stored_message", "").contains("u2"));
        assertNull(posted("u2"));

        SdkRun.start();
        SdkRun.waitForLog("Delayed notification exists and will be published in 15 seconds");
        waitForNotification("u2");
        assertTrue(SdkRun.logged("Publishing delayed notification"));
    }
}
