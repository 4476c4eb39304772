package c.a.a.messages

import c.a.a.geofence.GeofenceManager
import co.brimevio.plus.dranorio.messages.downstream.RemoveGeofenceMessage

class RemoveGeofenceHandler(
    private val geofenceManager: GeofenceManager
) : (RemoveGeofenceMessage) -> Unit {
    /**
     * Only the id is taken from the message; removal is delegated entirely to the manager.
     */
    override fun invoke(msg: RemoveGeofenceMessage) {
        geofenceManager.removeGeofenceById(msg.geofenceId)
    }
}
