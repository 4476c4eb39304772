/*
 * Records the publish time, then publishes the message through the presenter.
 */
package app.notification

import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import io.reactivex.functions.Function

internal class UpdateAndPublishMapper(private val store: NotificationEnabledSource, private val presenter: NotificationPresenter): Function<Any, Any> {
    override fun apply(result: Any): Any {
        result as NotificationMessage
        // Updated before publishing, so ThrottleFilter sees the new time even if publishing
        // throws.
        store.updateLastPublishTime()
        return presenter.publishNotification(result)
    }
}
