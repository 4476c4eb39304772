package c.a.a.geofence

import app.sdk.core.utils.log.Logs
import co.brimevio.plus.dranorio.geofence.GeofenceException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Completes the given emitter once the geofence with geofenceId has been removed, or fails it with
 * a GeofenceException.
 */
class GeofenceRemover(
    private val geofenceManager: GeofenceManager,
    private val geofenceId: String
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val geofencingClient = geofenceManager.geofencingClient
        val task = geofencingClient.removeGeofences(listOf(geofenceId))

        if (task != null) {
            // Success logs the id and then completes the emitter; the failure listener below is
            // the only path that signals an error.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener<Void> {
                Logs.logger.info("Dranorio", "Geofence", "Geofence has been unregistered", "Id" to geofenceId)
                emitter.onComplete()
            })
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, RemoveFailureListener(emitter))
        }
    }

    private class RemoveFailureListener(private val emitter: CompletableEmitter) : OnFailureListener {
        override fun onFailure(e: Exception) {
            // Wraps the cause so subscribers see a GeofenceException and the original exception
            // together.
            emitter.onError(GeofenceException("Removing geofence failed", e, null))
        }
    }
}
