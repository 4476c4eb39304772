package com.miterel.myapplication.sdk;

import static com.miterel.myapplication.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.miterel.myapplication.R;
import com.miterel.myapplication.Screens;
import com.miterel.myapplication.auth.Login_Activity;
import com.miterel.myapplication.home.HomeMain_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import analytics.goal.SessionFunnel;
import app.debug.command.BrimevioConfig;
import co.brimevio.plus.analytics.AnalyticsInitializer;
import co.brimevio.plus.analytics.messages.upstream.EcommerceMessage;
import co.brimevio.plus.analytics.messages.upstream.EventMessage;
import co.brimevio.plus.analytics.session.SessionActivity;
import app.di.AppComponent;
import app.session.SessionManager;
import backend.StandInPushServer;

/** The SDK's analytics as the app's own screens drive it, with goals pushed through the stand-in push server. */
@RunWith(RobolectricTestRunner.class)
public class SdkAnalyticsTest {

    /**
     * Message type ids. 40 and 41 are pushed to the SDK, while 10 and 11 are read back from what
     * the SDK sent.
     */
    private static final int NEW_GOALS = 40;
    private static final int REMOVE_GOALS = 41;
    private static final int GOAL_REACHED = 10;
    private static final int SESSION = 11;

    @Rule
    public final Screens screens = new Screens();

    private final StandInPushServer server = StandInPushServer.get();
    private Context app;
    private AppComponent core;

    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        // Drops pushes and sent messages left by earlier tests.
        server.reset();
        // a new process: no screen has been seen yet
        SessionFunnel.INSTANCE.getActivityFunnel().clear();
        core = SdkRun.start();
        // Goals are pushed only after the SDK has registered with the server.
        waitUntil(() -> core.getRegistrationManager().isRegistered());
    }

    @After
    public void stopSdk() {
        SdkRun.stop();
        // Some tests set the token, and a leftover value would reach later tests.
        SessionManager.token = null;
    }

    private BrimevioConfig config() {
        return core.getBrimevioConfig();
    }

    private List<Object> reachedGoals() {
        return SdkRun.sent(GOAL_REACHED).stream().map(it -> it.get("name")).collect(Collectors.toList());
    }

    private String stored(String key) {
        // A missing key reads as empty, so the contains checks see nothing stored.
        return app.getSharedPreferences("brimevio_store", Context.MODE_PRIVATE).getString(key, "");
    }

    private String storedGoals() {
        return stored("analytics_goals");
    }

    private String sessionId() {
        return stored("user_session_id");
    }

    private void pushGoals(String goals) {
        server.push(app, NEW_GOALS, "{\"goals\":[" + goals + "]}");
    }

    /** The login button's goal, with the phone field as its view goal, pushed and stored. */
    private void pushLoginButtonGoal() {
        pushGoals("{\"goal_type\":\"button_click\",\"id\":\"login\",\"name\":\"login\",\"activity\":\"Login_Activity\","
                + "\"button_id\":\"btn_login_auth\",\"view_goals\":[{\"view_type\":\"text\",\"view_id\":\"edt_login_auth\","
                + "\"target_values\":[\"09121234567\"],\"activity\":\"Login_Activity\"}]}");
        // Tests that click need the goal stored first, or the click matches nothing.
        waitUntil(() -> storedGoals().contains("login"));
    }

    private static String activityGoal(String name, String funnel) {
        // The funnel lists, in order, the activities that have to lead to the goal's activity.
        return "{\"goal_type\":\"activity_reach\",\"id\":\"" + name + "\",\"name\":\"" + name + "\","
                + "\"activity\":\"HomeMain_Activity\",\"activity_funnel\":[" + funnel + "],\"view_goals\":[]}";
    }

    @Test
    public void goalsFromTheServerAreKeptAndRemoved() {
        // The two goals differ only by name, so removal by name can be checked on its own.
        pushGoals(activityGoal("home", "\"HomeMain_Activity\"") + "," + activityGoal("other", "\"HomeMain_Activity\""));
        waitUntil(() -> storedGoals().contains("other"));
        assertTrue(storedGoals().contains("home"));

        // Removal goes by name, and "home" must stay.
        server.push(app, REMOVE_GOALS, "{\"goal_names\":[\"other\"]}");
        waitUntil(() -> !storedGoals().contains("other"));
        assertTrue(storedGoals().contains("home"));
    }

    @Test
    public void anActivityGoalIsReachedWhenItsActivityStartsAfterItsFunnel() {
        pushGoals(activityGoal("home", "\"HomeMain_Activity\"") + ","
                + activityGoal("from splash", "\"Splash_Activity\",\"HomeMain_Activity\"") + ","
                + "{\"goal_type\":\"fragment_reach\",\"id\":\"tab\",\"name\":\"tab\",\"activity\":\"HomeMain_Activity\","
                + "\"fragment_info\":{\"actual_name\":\"Fragment_Profile\",\"fragment_id\":\"farm_container\"},"
                + "\"fragment_funnel\":[\"Fragment_News\",\"Fragment_Profile\"],\"view_goals\":[]}");
        // Quoted, so "tab" does not match inside another stored value.
        waitUntil(() -> storedGoals().contains("\"tab\""));

        Screens.start(HomeMain_Activity.class);
        waitUntil(() -> reachedGoals().contains("home"));
        Map<String, Object> reached = SdkRun.sent(GOAL_REACHED).stream().filter(it -> "home".equals(it.get("name")))
                .findFirst().get();
        assertEquals("activity_reach", reached.get("goal_type"));
        assertEquals(List.of("HomeMain_Activity"), reached.get("activity_funnel"));
        waitUntil(() -> !sessionId().isEmpty());
        // The reached goal carries the session id stored for this session.
        assertEquals(sessionId(), reached.get("session_id"));
        // the main screen adds its tabs' fragments in turn, the profile tab last
        waitUntil(() -> reachedGoals().contains("tab"));
        // the funnel does not match: the session did not come from the splash screen
        assertFalse(reachedGoals().contains("from splash"));
    }

    @Test
    public void aButtonGoalIsReachedWhenItsButtonIsClickedWithItsViewValues() {
        pushLoginButtonGoal();

        Login_Activity login = Screens.start(Login_Activity.class);
        ((EditText) login.findViewById(R.id.edt_login_auth)).setText("0912");
        Screens.click(login, R.id.btn_login_auth);
        // the click's check reads the field on the SDK's thread, then finds the value short of the target
        waitUntil(() -> stored("analytics_view_goals").contains("0912"));
        ((EditText) login.findViewById(R.id.edt_login_auth)).setText("09121234567");
        Screens.click(login, R.id.btn_login_auth);
        waitUntil(() -> reachedGoals().contains("login"));
        // The short value reached nothing, so only the second click counts.
        assertEquals(1, reachedGoals().size());
        // view_goals maps the field's id to the value read at the click.
        assertEquals(Map.of("edt_login_auth", "09121234567"), SdkRun.sent(GOAL_REACHED).get(0).get("view_goals"));
    }

    @Test
    public void viewGoalValuesAreReadWhenTheirActivityPauses() {
        pushLoginButtonGoal();

        ActivityController<Login_Activity> login = Robolectric.buildActivity(Login_Activity.class).setup();
        ((EditText) login.get().findViewById(R.id.edt_login_auth)).setText("0935");
        // Pausing reads the field values without any click, so no goal is reached.
        login.pause();
        waitUntil(() -> stored("analytics_view_goals").contains("0935"));
        assertTrue(reachedGoals().isEmpty());
    }

    @Test
    public void screensAndTheirFragmentsMakeTheSessionWhichEndsInTheBackground() {
        // A threshold of 500 ms makes the session end soon after the screen goes to the
        // background.
        config().putLong("session_end_threshold", 500L);
        ActivityController<HomeMain_Activity> home = Robolectric.buildActivity(HomeMain_Activity.class).setup();
        waitUntil(() -> !sessionId().isEmpty());
        String sessionId = sessionId();
        home.pause().stop();

        waitUntil(() -> !SdkRun.sent(SESSION).isEmpty());
        Map<String, Object> session = SdkRun.sent(SESSION).get(0);
        assertEquals(sessionId, session.get("session_id"));
        Map<?, ?> activity = (Map<?, ?>) ((List<?>) session.get("activities")).get(0);
        assertEquals("HomeMain_Activity", activity.get("name"));
        assertFalse(((Map<?, ?>) activity.get("fragments")).isEmpty());
        SdkRun.waitForLog("User session ended");
        // A new session id replaces the one that ended.
        waitUntil(() -> !sessionId.equals(sessionId()));
    }

    @Test
    public void fragmentsPastTheDepthLimitAreLeftOutAndAResumeCancelsTheSessionEnd() {
        // A depth limit of 0 keeps no fragment flow at all.
        config().putInt("session_fragment_flow_depth_limit", 0);
        // A threshold of 600,000 ms is ten minutes, so the end task is still enqueued when the
        // screen comes back.
        config().putLong("session_end_threshold", 600_000L);
        ActivityController<HomeMain_Activity> home = Robolectric.buildActivity(HomeMain_Activity.class).setup();
        List<SessionActivity> flow = AnalyticsInitializer.getComponent().getEventStore().getActivities();
        waitUntil(() -> !flow.isEmpty());
        assertEquals("HomeMain_Activity", flow.get(0).getName());
        assertTrue(flow.get(0).getFragmentFlows().isEmpty());

        home.pause().stop();
        WorkManager work = WorkManager.getInstance(app);
        // Going to the background enqueues the end detector, and resuming cancels it.
        waitUntil(() -> state(work) == WorkInfo.State.ENQUEUED);
        home.start().resume();
        waitUntil(() -> state(work) == WorkInfo.State.CANCELLED);
    }

    private static WorkInfo.State state(WorkManager work) {
        try {
            List<WorkInfo> infos = work.getWorkInfosForUniqueWork("brimevio_session_end_detector").get();
            // The last entry is the latest run. The method returns null when nothing was ever
            // queued.
            return infos.isEmpty() ? null : infos.get(infos.size() - 1).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void testEventCommandsSendAnEventAndAPurchase() {
        // Each command makes the SDK send one message, read back by its type id.
        server.push(app, 25, "{\"command_id\":\"send_event\"}");
        server.push(app, 25, "{\"command_id\":\"send_ecomm\"}");
        waitUntil(() -> !SdkRun.sent(EventMessage.TYPE_ID).isEmpty() && !SdkRun.sent(EcommerceMessage.TYPE_ID).isEmpty());
        assertEquals("test", SdkRun.sent(EventMessage.TYPE_ID).get(0).get("name"));
        // The price comes back from JSON as a double.
        assertEquals(1000.0, SdkRun.sent(EcommerceMessage.TYPE_ID).get(0).get("price"));
    }
}
