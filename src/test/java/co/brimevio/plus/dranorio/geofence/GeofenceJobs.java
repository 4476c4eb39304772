package co.brimevio.plus.dranorio.geofence;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Plays the system's job scheduler, which Robolectric does not run: hands the work that the
 * geofence receiver enqueued to the job service.
 */
public final class GeofenceJobs {

    /**
     * Holds only static helpers, so it has no instances.
     */
    private GeofenceJobs() {
    }

    /** JobIntentService keeps the job scheduler of the first app that enqueued work; each test has a new app. */
    public static void useThisApp() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(JobIntentService.class, "sClassWorkEnqueuer")).clear();
    }

    /**
     * Runs the work on the calling thread, right after the real create(), with no scheduler or
     * queue in between.
     */
    public static void run(Intent work) {
        Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get().onHandleWork(work);
    }
}
