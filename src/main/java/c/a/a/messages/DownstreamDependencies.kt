package c.a.a.messages

import app.dranorio.messages.CollectionController
import c.a.a.geofence.GeofenceManager
import app.messaging2.UpstreamMessenger

/**
 * All of the components needed to support handling downstream messages
 */
class DownstreamDependencies(
    val postOffice: UpstreamMessenger,
    val collectionController: CollectionController,
    val geofenceManager: GeofenceManager
)
