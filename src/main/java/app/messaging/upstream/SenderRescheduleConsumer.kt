package app.messaging.upstream

import app.core.TimeSpan
import app.debug.command.ComponentLocator
import app.di.AppComponent
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * When failed messages are left, the sender runs again after a minute.
 */
internal object SenderRescheduleConsumer : Consumer<Boolean> {
    override fun accept(failedLeft: Boolean) {
        // Nothing happens when failedLeft is false or when the component or its messenger is not
        // available.
        if (failedLeft) ComponentLocator.getComponent(AppComponent::class.java)
                ?.upstreamMessenger?.trySend(null, TimeSpan(1, TimeUnit.MINUTES))
    }
}
