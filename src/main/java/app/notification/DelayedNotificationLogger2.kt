package app.notification

import app.log.Logger
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import io.reactivex.functions.Consumer

/**
 * Logs that a delayed notification exists and is about to be published
 */
class DelayedNotificationLogger2
    : Consumer<NotificationMessage> {

    override fun accept(message: NotificationMessage?) {
        // The message argument is ignored and may be null.
        Logger.info("Notification", "Delayed notification exists and will be published in 15 seconds")
    }

    companion object {
        /**
         * Stateless, so one shared instance serves all subscriptions.
         */
        val instance = DelayedNotificationLogger2()
    }
}
