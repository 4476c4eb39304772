package c.a.a.messages

import c.a.a.geofence.GeofenceManager
import co.brimevio.plus.dranorio.messages.downstream.GeofenceMessage

internal class AddGeofenceHandler(
    private val geofenceManager: GeofenceManager
) : (GeofenceMessage) -> Unit {
    /**
     * The same call serves both adding and updating, so a repeated message goes to the manager
     * again.
     */
    override fun invoke(msg: GeofenceMessage) {
        geofenceManager.addOrUpdateGeofence(msg)
    }
}
