package com.miterel.myapplication.sdk;

import static com.miterel.myapplication.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.location.LocationServices;
import com.miterel.myapplication.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import app.core.BootCompletedReceiver;
import app.debug.command.BrimevioConfig;
import app.debug.command.ComponentLocator;
import app.di.AppComponent;
import app.log.LogLevel;
import app.log.Logger;
import backend.StandInPushServer;
import co.brimevio.plus.dranorio.geofence.GeofenceBroadcastReceiver;
import co.brimevio.plus.dranorio.geofence.GeofenceJobs;
import dranorio.di.DranorioDependencies;

/**
 * The SDK's data collection and geofences, on a device with apps, cells, wifi networks and a
 * position, driven by messages pushed through the stand-in push server.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkDataCollectionTest {

    private static final int CONFIG_UPDATE = 21;
    private static final int ADD_GEOFENCE = 71;
    private static final int REMOVE_GEOFENCE = 72;
    private static final int SCHEDULE_CONSTANT_DATA = 81;
    private static final int SCHEDULE_CELL_INFO = 82;
    private static final int BOOT = 50;
    private static final int GEOFENCE_JOB = 573;
    private static final int CONSTANT_DATA = 51;
    private static final int APP = 52;
    private static final int CELLS = 53;
    private static final int CONNECTION = 54;
    private static final int DEVICE_INFO = 55;
    private static final int WIFI = 56;

    @Rule
    public final Screens screens = new Screens();

    private final StandInPushServer server = StandInPushServer.get();
    private Application app;
    private ShadowLocationManager locations;
    private BrimevioConfig config;

    @Before
    public void startSdkOnADevice() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        install("com.court.diary", "2.1");
        install("org.lawyer.notes", "1.0");
        install("com.example.game", "5.0");
        shadowOf(app.getSystemService(TelephonyManager.class)).setAllCellInfo(List.of(CellInfoLteBuilder.newBuilder()
                .setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("432").setMnc("11").setCi(1234).setTac(7).build())
                .build()));
        ScanResult network = new ScanResult();
        network.SSID = "CourtHouse";
        network.BSSID = "00:11:22:33:44:55";
        network.level = -50;
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(List.of(network));
        locations = shadowOf(app.getSystemService(LocationManager.class));
        locations.simulateLocation(position(35.70, 51.40));
        GeofenceJobs.useThisApp();
        server.reset();
        AppComponent core = SdkRun.start();
        config = core.getBrimevioConfig();
        waitUntil(() -> core.getRegistrationManager().isRegistered());
    }

    @After
    public void stopSdk() {
        SdkRun.stop();
    }

    private void install(String name, String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static Location position(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private Map<String, Object> waitForSent(int type) {
        waitUntil(() -> !SdkRun.sent(type).isEmpty());
        List<Map<String, Object>> all = SdkRun.sent(type);
        return all.get(all.size() - 1);
    }

    /**
     * The apps reported after the first `from` messages, by messages not among those: a message
     * whose ack comes late is sent again under its id.
     */
    private List<String> appsSent(int from) {
        List<Map<String, Object>> received = server.received();
        Set<Object> earlier = received.subList(0, from).stream().map(it -> it.get("message_id")).collect(Collectors.toSet());
        return received.subList(from, received.size()).stream()
                .filter(it -> ((Number) it.get("type")).intValue() == APP && !earlier.contains(it.get("message_id")))
                .map(it -> (String) ((Map<?, ?>) it.get("data")).get("name")).distinct().sorted().collect(Collectors.toList());
    }

    private Set<WorkInfo.State> work(String name) {
        try {
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().stream().map(WorkInfo::getState)
                    .collect(Collectors.toSet());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The collection that the registration starts: each collector's data has been sent. */
    private void waitForFirstCollection() {
        List<String> installed = app.getPackageManager().getInstalledPackages(0).stream().map(it -> it.packageName)
                .collect(Collectors.toList());
        waitUntil(() -> appsSent(0).containsAll(installed)
                && List.of(CONSTANT_DATA, CELLS, CONNECTION, DEVICE_INFO, WIFI).stream().noneMatch(it -> SdkRun.sent(it).isEmpty()));
    }

    /** What the geofence receiver got last. */
    private Intent lastGeofenceBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents().stream().filter(it -> it.getComponent() != null
                && it.getComponent().getClassName().equals(GeofenceBroadcastReceiver.class.getName())).collect(Collectors.toList());
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /** The work that the geofence receiver gives the job scheduler once the action has run. */
    private Intent geofenceWorkAfter(Runnable action) {
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        jobs.cancel(GEOFENCE_JOB);
        action.run();
        waitUntil(() -> jobs.getPendingJob(GEOFENCE_JOB) != null);
        return lastGeofenceBroadcast();
    }

    private Intent moveTo(double lat, double lng) {
        return geofenceWorkAfter(() -> locations.simulateLocation(position(lat, lng)));
    }

    private boolean posted(String messageId) {
        return Arrays.stream(app.getSystemService(NotificationManager.class).getActiveNotifications())
                .anyMatch(it -> it.getId() == messageId.hashCode());
    }

    /**
     * Enters the geofence at 35.75, 51.40, whose notification shows; then leaves it (not a trigger)
     * and enters again, which the SDK skips with the given log and no notification.
     */
    private void enterLeaveAndEnterAgain(String messageId, String skipped) {
        GeofenceJobs.run(moveTo(35.75, 51.40));
        waitUntil(() -> posted(messageId));
        app.getSystemService(NotificationManager.class).cancelAll();

        locations.simulateLocation(position(35.70, 51.40));
        GeofenceJobs.run(moveTo(35.75, 51.40));
        SdkRun.waitForLog(skipped);
        assertFalse(posted(messageId));
    }

    @Test
    public void onceRegisteredEveryCollectorSendsItsDataWithNetworkAndLocation() {
        assertNotNull(ComponentLocator.INSTANCE.getComponent(DranorioDependencies.class));

        waitForFirstCollection();
        assertTrue(appsSent(0).containsAll(List.of("com.court.diary", "com.example.game", "org.lawyer.notes")));
        Map<String, Object> constant = waitForSent(CONSTANT_DATA);
        assertEquals(android.os.Build.MODEL, constant.get("model"));
        assertTrue(((String) constant.get("screen_size")).matches("\\d+x\\d+"));

        Map<?, ?> cell = (Map<?, ?>) ((List<?>) waitForSent(CELLS).get("cells")).get(0);
        assertEquals("lte", cell.get("cell_array_type"));
        assertEquals(1234.0, cell.get("ci"));

        Map<String, Object> connection = waitForSent(CONNECTION);
        assertEquals("127.0.0.1", connection.get("ip"));
        assertEquals(35.70, ((Map<?, ?>) connection.get("location")).get("lat"));
        assertNotNull(connection.get("network"));
        assertNotNull(waitForSent(DEVICE_INFO).get("screen_size"));
        Map<?, ?> wifi = (Map<?, ?>) ((List<?>) waitForSent(WIFI).get("networks")).get(0);
        assertEquals("CourtHouse", wifi.get("ssid"));
    }

    @Test
    public void aScheduleMessageCollectsAndSetsTheNextRunAndAnImmediateOneCollectsOnce() {
        waitForFirstCollection();
        int constants = SdkRun.sent(CONSTANT_DATA).size();
        int cells = SdkRun.sent(CELLS).size();
        server.push(app, SCHEDULE_CONSTANT_DATA, "{\"mode\":\"schedule\",\"interval\":3600000}");
        waitUntil(() -> SdkRun.sent(CONSTANT_DATA).size() > constants);
        waitUntil(() -> config.getLong("collection_interval_constant_data", 0) == 3_600_000L);
        waitUntil(() -> work("brimevio_collection_constant_data").contains(WorkInfo.State.ENQUEUED));

        server.push(app, SCHEDULE_CELL_INFO, "{\"mode\":\"immediate\"}");
        waitUntil(() -> SdkRun.sent(CELLS).size() > cells);
        assertTrue(work("brimevio_collection_cell_info").isEmpty());
    }

    @Test
    public void theAppListFlagSchedulesTheFilteredInstalledAppsAndCancelsThem() {
        waitForFirstCollection();
        Logger.instance.setLevelFilter(LogLevel.DEBUG);
        config.putString("app_list_filter_url", screens.backend.baseUrl() + "sdk/app_filter");
        int from = server.received().size();
        server.push(app, CONFIG_UPDATE, "{\"updates\":{\"app_list_enabled\":\"true\"}}");
        SdkRun.waitForLog("App list situation changed to Scheduled");
        // the filter: "^com.court" (a pattern) and "org.lawyer.notes" (a name)
        waitUntil(() -> appsSent(from).size() == 2);
        assertEquals(List.of("com.court.diary", "org.lawyer.notes"), appsSent(from));

        server.push(app, CONFIG_UPDATE, "{\"updates\":{\"app_list_enabled\":\"false\"}}");
        SdkRun.waitForLog("App list situation changed to Canceled");
        waitUntil(() -> work("brimevio_collection_app_list").equals(Set.of(WorkInfo.State.CANCELLED)));
    }

    @Test
    public void collectingNowLogsAFailedCollectorAndTheOthersSendWithoutWhatIsMissing() {
        waitForFirstCollection();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // a filter list of objects, not names, and a public IP lookup that fails
        config.putString("app_list_filter_url", screens.backend.baseUrl() + "home/banner.php");
        config.putString("public_ip_url", screens.backend.baseUrl() + "no-such-lookup");
        int connections = SdkRun.sent(CONNECTION).size();
        int constants = SdkRun.sent(CONSTANT_DATA).size();
        int cells = SdkRun.sent(CELLS).size();
        int wifis = SdkRun.sent(WIFI).size();

        ComponentLocator.INSTANCE.getComponent(DranorioDependencies.class).getDataCollector().collectImmediately();
        SdkRun.waitForLog("Immediate data collection failed for APP_LIST");
        waitUntil(() -> SdkRun.sent(CONNECTION).size() > connections && SdkRun.sent(CONSTANT_DATA).size() > constants);
        Map<String, Object> connection = waitForSent(CONNECTION);
        assertFalse(connection.containsKey("ip"));
        assertFalse(connection.containsKey("location"));
        // without the location permission no cells and no wifi networks are read
        assertEquals(cells, SdkRun.sent(CELLS).size());
        assertEquals(wifis, SdkRun.sent(WIFI).size());
    }

    @Test
    public void aGeofenceShowsItsNotificationOnEnteringUpToItsLimitAndNoMoreOnceRemoved() {
        server.push(app, ADD_GEOFENCE, "{\"message_id\":\"g1\",\"id\":\"court\",\"lat\":35.75,\"long\":51.40,"
                + "\"radius\":300,\"trigger\":1,\"limit\":1,"
                + "\"message\":{\"title\":\"Near the court\",\"action\":{\"action_type\":\"A\"}}}");
        SdkRun.waitForLog("Geofence has been added");
        // the limit of one is reached
        enterLeaveAndEnterAgain("g1", "Geofence skipped, its limit is reached");

        server.push(app, REMOVE_GEOFENCE, "{\"id\":\"court\"}");
        SdkRun.waitForLog("Geofence has been unregistered");
        Intent last = lastGeofenceBroadcast();
        locations.simulateLocation(position(35.70, 51.40));
        locations.simulateLocation(position(35.75, 51.40));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(last, lastGeofenceBroadcast());
    }

    @Test
    public void aStoredGeofenceEnteredAgainWithinItsRateLimitShowsNothing() {
        long expiration = System.currentTimeMillis() + 3_600_000L;
        server.push(app, ADD_GEOFENCE, "{\"message_id\":\"g4\",\"id\":\"library\",\"lat\":35.75,\"long\":51.40,"
                + "\"radius\":300,\"rate_limit\":3600000,\"expiration_date\":" + expiration + ","
                + "\"message\":{\"title\":\"Law library\"}}");
        SdkRun.waitForLog("Geofence has been added");
        enterLeaveAndEnterAgain("g4", "Geofence skipped by its rate limit");
    }

    @Test
    public void aTransitionWithAnErrorCodeIsLoggedAndTriggersNothing() {
        server.push(app, ADD_GEOFENCE, "{\"message_id\":\"g2\",\"id\":\"bar\",\"lat\":35.75,\"long\":51.40,"
                + "\"radius\":300,\"message\":{\"title\":\"Bar association\"}}");
        SdkRun.waitForLog("Geofence has been added");
        GeofenceJobs.run(geofenceWorkAfter(() -> locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)));
        assertTrue(SdkRun.logged("Error received in geofence service: 1000"));
        assertFalse(SdkRun.logged("Geofence triggered"));
    }

    @Test
    public void aRebootIsReportedAndTheStoredGeofencesAreRegisteredAgain() {
        server.push(app, ADD_GEOFENCE, "{\"message_id\":\"g3\",\"id\":\"registry\",\"lat\":35.75,\"long\":51.40,"
                + "\"radius\":300,\"message\":{\"title\":\"Registry office\"}}");
        SdkRun.waitForLog("Geofence has been added");
        // the system restarts: its geofences are gone, and the boot broadcast registers them again
        LocationServices.getGeofencingClient(app).removeGeofences(List.of("registry"));
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitForSent(BOOT);
        GeofenceJobs.run(moveTo(35.75, 51.40));
        waitUntil(() -> posted("g3"));
    }
}
