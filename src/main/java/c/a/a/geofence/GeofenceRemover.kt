package c.a.a.geofence

import app.sdk.core.utils.log.Logs
import co.brimevio.plus.dranorio.geofence.GeofenceException
import g.g.a.b.d.l.l.n_2
import g.g.a.b.g.l_2
import g.g.a.b.j.e_2
import g.g.a.b.j.f_2
import g.g.a.b.j.k_2
import j.a.b
import j.a.d_2

/**
 * Completes the given emitter once the geofence with geofenceId has been removed, or fails it with
 * a GeofenceException.
 */
class GeofenceRemover(
    private val geofenceManager: GeofenceManager,
    private val geofenceId: String
) : d_2 {

    override fun a(emitter: b) {
        val geofencingClient = geofenceManager.geofencingClient
        // Builds the API call that removes the geofence with this id
        val apiCallBuilder = n_2.a()
        apiCallBuilder.a = l_2(listOf(geofenceId))
        val task = geofencingClient.b(1, apiCallBuilder.a())

        if (task != null) {
            // Success logs the id and then completes the emitter; the failure listener below is
            // the only path that signals an error.
            task.g(k_2.a, f_2<Void> {
                Logs.logger.info("Dranorio", "Geofence", "Geofence has been unregistered", "Id" to geofenceId)
                emitter.b()
            })
            task.e(k_2.a, RemoveFailureListener(emitter))
        }
    }

    private class RemoveFailureListener(private val emitter: b) : e_2 {
        override fun c(e: Exception) {
            // Wraps the cause so subscribers see a GeofenceException and the original exception
            // together.
            emitter.c(GeofenceException("Removing geofence failed", e, null))
        }
    }
}
