package com.miterel.myapplication.sdk;

import static com.miterel.myapplication.Screens.waitUntil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import androidx.work.impl.WorkManagerImpl;
import app.debug.command.ComponentLocator;
import app.di.AppComponent;
import app.log.LogLevel;
import app.log.Logger;
import backend.StandInPushServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Starts the SDK as Android does when the app's process starts, and reads its log. */
final class SdkRun {

    private SdkRun() {
    }

    /** Creates the SDK's manifest provider (Robolectric creates none by itself); gives the core it built. */
    @SuppressWarnings("unchecked")
    static AppComponent start() {
        // Clears earlier tests' log lines, so that the wait below cannot pass on a start message
        // logged by a previous test.
        ShadowLog.clear();
        // Drops any WorkManager left by a test that did not call stop, so that this start builds
        // its own.
        dropWorkManager();
        try {
            Robolectric.setupContentProvider((Class<android.content.ContentProvider>) Class.forName("app.core.SdkInitProvider"),
                    "com.miterel.myapplication.sdkinitprovider");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        waitForLog("Brimevio modules started");
        return ComponentLocator.INSTANCE.getComponent(AppComponent.class);
    }

    static void stop() {
        Logger.instance.getHandlers().clear();
        // Puts the log level back to INFO, so that a filter set by one test does not hide the next
        // test's lines.
        Logger.instance.setLevelFilter(LogLevel.INFO);
        ComponentLocator.INSTANCE.getHandlers().clear();
        dropWorkManager();
    }

    /**
     * Drops the last start's WorkManager, so that the next start makes its own, with its own worker threads.
     * WorkManager keeps its first instance for the whole JVM otherwise. An earlier test's upstream send whose
     * ack reached the next test's SDK waits out its timeout on a worker thread, and two of them would keep
     * a later test's work from starting.
     */
    static void dropWorkManager() {
        WorkManagerImpl.setDelegate(null);
        try {
            // This is a private field of WorkManagerImpl. If it is renamed, every start and stop
            // fails with the AssertionError below.
            Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The data of each upstream message of the type that the stand-in push server has received. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> sent(int type) {
        // Compares the type as any Number, so a type parsed as 2.0 still matches 2. Every received
        // message must carry a "type".
        return StandInPushServer.get().received().stream().filter(it -> ((Number) it.get("type")).intValue() == type)
                .map(it -> (Map<String, Object>) it.get("data")).collect(Collectors.toList());
    }

    static boolean logged(String text) {
        // Checks only the "Brimevio" tag, and a substring is enough to match.
        return ShadowLog.getLogsForTag("Brimevio").stream().anyMatch(item -> item.msg.contains(text));
    }

    static void waitForLog(String text) {
        waitUntil(() -> logged(text));
    }
}
