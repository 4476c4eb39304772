package app.notification

import app.utils.days
import co.brimevio.plus.internal.BrimevioException
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import java.util.concurrent.Callable

/**
 * Loads the stored notification message, discarding it if it has expired or was
 * stored by an older version of the application.
 */
internal class PendingNotificationLoader constructor(
        private val state: ConditionalObservableMapper)
    : Callable<NotificationMessage?> {



    override fun call(): NotificationMessage? {
        val storage = state.enabledSource
        val startTime = storage.storedMessageTime.get()
        // Messages stored seven or more days ago count as expired; a stored time of -1 marks no
        // stored message.
        val isTimePassed = (System.currentTimeMillis()) - startTime >= 7L.days.millis

        if (startTime != -1L && isTimePassed) {
            storage.clearStoredMessage()
        }

        if (startTime != -1L && !isTimePassed) {
            val message = storage.storedMessage.get()

            // A message matching the default message without title and content counts as no message
            val filteredMessage = if (message.messageId == storage.defaultMessage.messageId &&
                    message.title == null && message.content == null) null else message

            // A filtered-out message gets version -1, which is lower than any real version, so it
            // is cleared below.
            val savedAppVersionCode = filteredMessage?.appVersionCode ?: -1L

            // Failing to read the current version throws instead of returning a message of unknown
            // version.
            val currentAppVersionCode = storage.appInfo.getApplicationVersionCode()
                    ?: throw BrimevioException("Could not obtain application version code")

            // Messages saved by an older app version are dropped; equal or newer versions are
            // returned.
            if (savedAppVersionCode < currentAppVersionCode) {
                storage.clearStoredMessage()
            } else {
                return filteredMessage
            }
        }

        return null
    }

}
