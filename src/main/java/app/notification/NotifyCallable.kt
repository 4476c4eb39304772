/*
 * Removes the received message from its owner's notification store when called.
 */
package app.notification

import java.util.concurrent.Callable

class NotifyCallable(private val step: NotificationStoreFunction): Callable<Unit> {
    override fun call() {
        step.owner.notificationStore.remove(step.received.message)
    }
}
