package app.dranorio.messages

import app.log.Logger
import co.brimevio.plus.dranorio.DranorioInitializer
import co.brimevio.plus.dranorio.messages.upstream.BootCompletedMessage
import util.rx.subscribeLogged

internal class BootCompletedHandler(private val initializer: DranorioInitializer.Setup) :
    (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored, so every call sends a BootCompletedMessage.
     */
    override fun invoke(provided: Boolean) {
        Logger.main.i("Dranorio", "Device boot detected, reporting event to server")
        DranorioInitializer.getComponent(initializer.outer)!!
            .upstreamMessenger.send(BootCompletedMessage())

        // Geofences are fetched again after boot; the result is subscribed with the Dranorio and
        // Geofence tags and nothing else uses it.
        DranorioInitializer.getComponent(initializer.outer)!!
            .geofenceManager.getGeofences().subscribeLogged(arrayOf("Dranorio", "Geofence"), null)
    }
}
