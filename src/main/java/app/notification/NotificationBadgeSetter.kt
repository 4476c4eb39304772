/*
 * Copies the message's badge count, when present, onto the notification builder as its number.
 */
package app.notification

import android.app.Notification
import app.log.Logger

internal class NotificationBadgeSetter(
    private val factory: NotificationActionMapper,
    private val builder: Notification.Builder
) : () -> Unit {
    override fun invoke() {
        factory.value.message.badgeCount?.let {
            val value = it.toInt()
            // A count of 0 or less only logs a warning and leaves the builder's number unset.
            if (value > 0)
                builder.setNumber(value)
            else Logger.main.warn("Notification", "Notification badge value should not be less than 1 otherwise it will be ignored")
        }
    }
}
