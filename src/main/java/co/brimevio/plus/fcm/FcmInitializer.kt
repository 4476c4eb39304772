package co.brimevio.plus.fcm

import android.content.Context
import app.ads.courier.CourierComponent
import app.ads.courier.FcmComponent
import app.debug.command.ComponentLocator
import app.debug.command.PluginInitializer
import app.di.AppComponent
import co.brimevio.plus.internal.ComponentNotAvailableException
import io.reactivex.Completable

/**
 * The FCM module: builds its graph on the core, registers it, its courier and its debug command
 * handler.
 */
class FcmInitializer : PluginInitializer() {
    override fun preInitialize(context: Context) {
        val core = ComponentLocator.getComponent(AppComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        val component = FcmComponent(core)
        ComponentLocator.register(CourierComponent::class.java, component)
        core.courierManager.register(component.fcmCourier)
        ComponentLocator.handlers.add(component.store)
    }

    override fun postInitialize(context: Context): Completable = Completable.complete()
}
