/*
 * Logs at info level the id of each delayed notification it is given; a null message logs a null
 * id.
 */
package app.notification

import app.log.Logger
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import io.reactivex.functions.Consumer

internal object DelayedNotificationLogger : Consumer<NotificationMessage> {
    override fun accept(message: NotificationMessage?) =
            Logger.main.info("Notification", "Publishing delayed notification", "Message Id" to message?.messageId)
}
