package app.dranorio.geofence

import android.content.Intent
import app.core.log.logger
import dranorio.di.DranorioDependencies
import app.debug.command.ComponentLocator
import co.brimevio.plus.internal.ComponentNotAvailableException
import com.google.android.gms.location.GeofencingEvent

class GeofenceEventHandler(private val geofenceIntent: Intent) : () -> Unit {
    override fun invoke() {
        try {
            val dranorioDependencies =
                ComponentLocator.getComponent(DranorioDependencies::class.java) ?: throw ComponentNotAvailableException(
                    "dranorio"
                )
            val geofencingEvent = GeofencingEvent.fromIntent(geofenceIntent) ?: return
            // Only -1 counts as success here; any other value is logged as an error and none of
            // the triggered geofences are processed.
            if (geofencingEvent.hasError()) {
                logger.errorWithTags("Dranorio", "Geofence", "Error received in geofence service: ${geofencingEvent.errorCode}")
            } else {
                geofencingEvent.triggeringGeofences
                    ?.forEach { dranorioDependencies.geofenceManager.onGeofenceTriggered(it.requestId) }
            }
        } catch (e: Exception) {
            // Every exception is caught and logged, including a missing dranorio component, so
            // invoke never throws to its caller.
            logger.errorWithThrowable("Dranorio", "Geofence", e)
        }
    }
}
