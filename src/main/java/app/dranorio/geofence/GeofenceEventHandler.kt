package app.dranorio.geofence

import android.content.Intent
import app.core.log.logger
import dranorio.di.DranorioDependencies
import app.debug.command.ComponentLocator
import co.brimevio.plus.internal.ComponentNotAvailableException
import g.g.a.b.g.d_2

class GeofenceEventHandler(private val geofenceIntent: Intent) : () -> Unit {
    override fun invoke() {
        try {
            val dranorioDependencies =
                ComponentLocator.registry.getComponent(DranorioDependencies::class.java) ?: throw ComponentNotAvailableException(
                    "dranorio"
                )
            val geofencingEvent = d_2.a(geofenceIntent)
            // Only -1 counts as success here; any other value is logged as an error and none of
            // the triggered geofences are processed.
            if (geofencingEvent.a != -1) {
                logger.errorWithTags("Dranorio", "Geofence", "Error received in geofence service: ${geofencingEvent.a}")
            } else {
                geofencingEvent.b
                    .forEach { dranorioDependencies.geofenceManager().onGeofenceTriggered(it.f()) }
            }
        } catch (e: Exception) {
            // Every exception is caught and logged, including a missing dranorio component, so
            // invoke never throws to its caller.
            logger.errorWithThrowable("Dranorio", "Geofence", e)
        }
    }
}
