/*
 * Logs an info entry tagged Notification for each message about to be published.
 */
package app.notification

import app.log.Logger
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import io.reactivex.functions.Consumer

internal object PublishLogConsumer : Consumer<Any?> {
    override fun accept(result: Any?) {
        // A null message logs a null id, and a non-null value of another type throws.
        val message = result as NotificationMessage?
        Logger.info(
            "Notification",
            "Publishing update notification",
            "Message Id" to message?.messageId
        )
    }
}
