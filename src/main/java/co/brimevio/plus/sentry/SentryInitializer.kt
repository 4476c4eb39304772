package co.brimevio.plus.sentry

import android.content.Context
import app.debug.command.ComponentLocator
import app.debug.command.PluginInitializer
import app.inject.core.impl.ContextHolder
import app.inject.core.impl.CoreComponent
import io.reactivex.Completable

/**
 * The Sentry module: registers its component and its debug command handler.
 */
class SentryInitializer : PluginInitializer() {
    override fun preInitialize(context: Context) {
        val component = CoreComponent(ContextHolder(context))
        ComponentLocator.register(CoreComponent::class.java, component)
        ComponentLocator.handlers.add(component.serviceProvider.get())
    }

    override fun postInitialize(context: Context): Completable = Completable.complete()
}
