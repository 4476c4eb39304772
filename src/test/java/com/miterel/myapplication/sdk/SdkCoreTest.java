package com.miterel.myapplication.sdk;

import static com.miterel.myapplication.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.miterel.myapplication.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.AppState;
import app.core.DebouncedCacheTask;
import app.core.TimeSpan;
import app.debug.command.BrimevioConfig;
import app.debug.command.ComponentLocator;
import app.debug.command.DebugCommandTask;
import app.debug.command.MoshiProvider;
import app.di.AppComponent;
import dranorio.di.DranorioDependencies;
import app.factory.AppSchedulers;
import app.factory.ModuleInfo;
import app.factory.ModuleInitContext;
import app.inject.core.impl.CoreComponent;
import app.injection.DeviceState;
import app.log.LogLevel;
import app.log.Logger;
import app.publicip.PublicIpRepository;
import app.sentry.config.SentryConfigHandler;
import app.sentry.config.SentryContext;
import co.brimevio.plus.messages.downstream.RunDebugCommandMessage;
import co.brimevio.plus.sentry.messages.downstream.SentryConfigMessage;
import co.brimevio.plus.utils.HttpUtils;
import kotlin.Unit;

/** The SDK's core as its manifest provider starts it with the app. */
@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

    @Rule
    public Screens screens = new Screens();

    /**
     * Errors that reach the default handler collect here instead of ending the run.
     */
    private final List<Throwable> crashes = new ArrayList<>();
    private Thread.UncaughtExceptionHandler previous;
    private Context app;

    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        // Restored after the test, so no later test inherits the collecting handler.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        // Set before the SDK starts, so its crash filter wraps this handler and passes app errors
        // on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        // Drops any WorkManager left by earlier tests before the SDK schedules anything.
        SdkRun.dropWorkManager();
        // Starts the SDK as the manifest would, through its provider under this authority.
        Robolectric.setupContentProvider(providerClass(), "com.miterel.myapplication.sdkinitprovider");
        // Modules start on another thread. Tests wait for this line before using them.
        waitForLog("Brimevio modules started");
    }

    @After
    public void stopSdk() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
        // Logger and locator state lives for the whole process. Clearing it keeps these handlers
        // and the DEBUG filter out of later tests.
        Logger.instance.getHandlers().clear();
        Logger.instance.setLevelFilter(LogLevel.INFO);
        ComponentLocator.INSTANCE.getHandlers().clear();
        SdkRun.dropWorkManager();
    }

    @SuppressWarnings("unchecked")
    private static Class<android.content.ContentProvider> providerClass() {
        try {
            // A missing class fails the test instead of skipping it.
            return (Class<android.content.ContentProvider>) Class.forName("app.core.SdkInitProvider");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean logged(String text) {
        // Every SDK line is logged under this tag.
        return ShadowLog.getLogsForTag("Brimevio").stream().anyMatch(item -> item.msg.contains(text));
    }

    private static long count(String text) {
        // Counts matching lines, for checks that a message came exactly once.
        return ShadowLog.getLogsForTag("Brimevio").stream().filter(item -> item.msg.contains(text)).count();
    }

    private static void waitForLog(String text) {
        waitUntil(() -> logged(text));
    }

    @Test
    public void coreGraphAndModulesStartAndAMissingModuleIsReported() {
        AppComponent core = ComponentLocator.INSTANCE.getComponent(AppComponent.class);
        assertNotNull(core);
        waitForLog("Brimevio initialization complete");
        assertEquals(Boolean.TRUE, core.getBrimevioLifecycle().getInitializationCompleteRelay().getValue());
        assertSame(core.getUpstreamMessenger(), core.getHandlerDependencies().getPostOffice());
        assertSame(core.getBrimevioConfig(), core.getUpstreamMessenger().getBrimevioConfig());
        assertEquals("\"linear\"", core.getMoshiProvider().adapterFor(BackoffPolicy.class).toJson(BackoffPolicy.LINEAR));
        assertNotNull(ComponentLocator.INSTANCE.getComponent(CoreComponent.class));
        // Three handlers are registered once the modules have started.
        assertEquals(3, ComponentLocator.INSTANCE.getHandlers().size());
        assertNotNull(ComponentLocator.INSTANCE.getComponent(DranorioDependencies.class));
        assertFalse(logged("could not initialize"));

        // a module whose initializer is not in the build is reported, and the start goes on
        new ModuleInitContext(core, List.of(new ModuleInfo("legacy", "co.brimevio.plus.legacy.LegacyInitializer", List.of())))
                .initialize(RuntimeEnvironment.getApplication()).blockingAwait();
        assertTrue(logged("Brimevio legacy module could not initialize"));
        assertTrue(logged("Calling postInit of legacy FAILED"));
    }

    @Test
    public void logLinesBelowTheFilterAreDroppedAndAggregatesComeOncePerWindow() {
        // The filter is INFO by default, so the debug line is dropped.
        Logger.INSTANCE.debug("Test", "hidden line");
        Logger.INSTANCE.info("Test", "shown line");
        assertFalse(logged("hidden line"));
        assertTrue(logged("shown line"));

        // Three warnings under one key within 300 ms make a single line that carries their count.
        for (int i = 0; i < 3; i++) {
            Logger.instance.newWarnMessage().withMessage("burst").withTags("Test")
                    .aggregate("burst", 300, TimeUnit.MILLISECONDS, aggregate -> Unit.INSTANCE).log();
        }
        // Nothing is logged until the window closes.
        assertFalse(logged("burst"));
        waitForLog("burst (3 messages)");
        assertEquals(1, count("burst"));
    }

    @Test
    public void crashFilterSwallowsSdkErrorsAndPassesOnOthers() {
        Thread.UncaughtExceptionHandler filter = Thread.getDefaultUncaughtExceptionHandler();
        RuntimeException sdkError = new RuntimeException("in the sdk");
        sdkError.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("co.brimevio.plus.Some", "run", "Some.kt", 1)});
        RuntimeException appError = new RuntimeException("in the app");
        appError.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("com.miterel.myapplication.Some", "run", "Some.java", 1)});

        // The SDK frame sits only on the cause, so the filter has to look through the wrapper to
        // swallow it.
        filter.uncaughtException(Thread.currentThread(), new IllegalStateException("wrapped", sdkError));
        filter.uncaughtException(Thread.currentThread(), appError);

        // Only the app error reaches the previous handler.
        assertEquals(1, crashes.size());
        assertSame(appError, crashes.get(0));
        assertTrue(logged("Unhandled exception occurred"));
    }

    @Test
    public void configAndStorageValuesSurviveARestart() {
        BrimevioConfig config = new BrimevioConfig(app, new MoshiProvider());
        config.putString("preferred_courier", "hms");
        // Removing a key that was never set must not fail.
        config.remove("sentry_dsn");
        assertEquals("hms", config.getString("preferred_courier", ""));
        // Writes are batched. The test waits until the pending changes are flushed before reading
        // from a new instance.
        waitUntil(() -> config.getChanges().isEmpty() && config.getPreferences().contains("preferred_courier"));
        // The default "fcm" differs from the stored value, so a match proves the value was read
        // from storage.
        assertEquals("hms", new BrimevioConfig(app, new MoshiProvider()).getString("preferred_courier", "fcm"));

        AppState storage = new AppState(app, new MoshiProvider());
        storage.put("client_registered", true);
        app.core.ExpiringMap<Integer> map = storage.createStoredMap("stats", Integer.class,
                new MoshiProvider().adapterFor(Integer.class), new TimeSpan(1, TimeUnit.DAYS));
        map.put("message-1", 3);
        // An expiry of zero days is already past, so this entry is not restored.
        map.putExpiring("message-2", 4, new TimeSpan(0, TimeUnit.DAYS));
        waitUntil(() -> storage.getPreferences().contains("stats") && storage.getPendingEntries().isEmpty());
        AppState restarted = new AppState(app, new MoshiProvider());
        assertEquals(Boolean.TRUE, restarted.getPreferences().getAll().get("client_registered"));
        java.util.Map<String, Integer> stats = restarted.createStoredMap("stats", Integer.class,
                new MoshiProvider().adapterFor(Integer.class), new TimeSpan(1, TimeUnit.DAYS));
        assertEquals(Integer.valueOf(3), stats.get("message-1"));
        assertNull(stats.get("message-2"));
    }

    /** Stands for one of the SDK's tasks, which come with the modules that own them. */
    public static class SampleTask extends Worker {
        public SampleTask(Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        @Override
        public Result doWork() {
            return Result.success();
        }
    }

    @Test
    public void tasksAreScheduledAndCancelledOnWorkManager() throws Exception {
        DeviceState scheduler = new DeviceState(app, new BrimevioConfig(app, new MoshiProvider()), new AppState(app, new MoshiProvider()));
        DeviceState.TaskOptions task = new DeviceState.TaskOptions("sample_task", SampleTask.class);
        scheduler.scheduleTask(task, new TimeSpan(1, TimeUnit.HOURS));
        // The unique work name is the task's name.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosForUniqueWork("sample_task").get().get(0).getState());
        scheduler.cancelTask(task);
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosForUniqueWork("sample_task").get().get(0).getState());
    }

    @Test
    public void sentryDebugCommandsRunThroughTheRegisteredHandlers() {
        new DebugCommandTask(new RunDebugCommandMessage("send_sample", new ArrayList<>())).invoke();
        assertTrue(logged("This is a test message to be sent to sentry"));

        Logger.instance.setLevelFilter(LogLevel.DEBUG);
        new DebugCommandTask(new RunDebugCommandMessage("details", new ArrayList<>())).invoke();
        // Sentry stays disabled with no DSN until a config message sets one.
        assertTrue(logged("Sentry details\n  Enabled: false\n  DSN: null"));
    }

    @Test
    public void sentryConfigMessageValuesReachTheConfigStoreAndANullFieldKeepsItsValue() {
        AppComponent core = ComponentLocator.INSTANCE.getComponent(AppComponent.class);
        SentryConfigHandler handler = new SentryConfigHandler(new SentryContext(core.getUpstreamMessenger(), core.getBrimevioConfig()));
        handler.invoke(new SentryConfigMessage(true, "https://key@sentry.test/1", LogLevel.WARN, null));
        // Null fields keep the values set by the first message; only the interval changes.
        handler.invoke(new SentryConfigMessage(null, null, null, 5L));
        waitUntil(() -> core.getBrimevioConfig().getChanges().isEmpty() && core.getBrimevioConfig().getPreferences().contains("sentry_report_interval"));

        BrimevioConfig restarted = new BrimevioConfig(app, new MoshiProvider());
        assertEquals("https://key@sentry.test/1", restarted.getString("sentry_dsn", ""));
        assertEquals(LogLevel.WARN, restarted.getEnum("sentry_level", LogLevel.class, null));
        assertEquals(5L, restarted.getLong("sentry_report_interval", 0));
        Logger.instance.setLevelFilter(LogLevel.DEBUG);
        new DebugCommandTask(new RunDebugCommandMessage("details", new ArrayList<>())).invoke();
        assertTrue(logged("Enabled: true\n  DSN: https://key@sentry.test/1"));
    }

    @Test
    public void publicIpIsLookedUpAndAFailureIsLogged() {
        Logger.instance.setLevelFilter(LogLevel.DEBUG);
        BrimevioConfig config = new BrimevioConfig(app, new MoshiProvider());
        PublicIpRepository repository = new PublicIpRepository(new MoshiProvider(), new HttpUtils(), config);
        config.putString("public_ip_url", screens.backend.baseUrl() + "ip");
        assertEquals(new PublicIpRepository.PublicIpInfo("127.0.0.1", null),
                repository.getPublicIpInfo().subscribeOn(AppSchedulers.INSTANCE.getIoScheduler()).blockingSingle());

        config.putString("public_ip_url", screens.backend.baseUrl() + "no-such-lookup");
        // A failed lookup completes empty rather than with an error, and logs the failure.
        assertTrue(repository.getPublicIpInfo().subscribeOn(AppSchedulers.INSTANCE.getIoScheduler()).isEmpty().blockingGet());
        assertTrue(logged("Getting public ip info failed"));
    }

    @Test
    public void debouncedValuesArriveInOneBatchAndAFailedTaskDoesNotStopTheThread() {
        List<List<Object>> batches = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // Three tasks under one key within 200 ms are delivered as one batch, in order.
            AppSchedulers.INSTANCE.getComputationScheduler().scheduleDirect(
                    new DebouncedCacheTask("key", 200, TimeUnit.MILLISECONDS, batch -> {
                        batches.add(new ArrayList<>(batch));
                        return Unit.INSTANCE;
                    }, i)::invoke);
        }
        // An error thrown on the computation thread is only logged, and the batch above still
        // arrives.
        AppSchedulers.INSTANCE.getComputationScheduler().scheduleDirect(() -> {
            throw new IllegalStateException("task failed");
        });
        waitUntil(() -> batches.size() == 1);
        assertEquals(List.of(1, 2, 3), batches.get(0));
        assertTrue(logged("Unhandled error occurred in Brimevio computation thread"));
    }
}
