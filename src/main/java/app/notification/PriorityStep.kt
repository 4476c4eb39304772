package app.notification

import android.app.Notification

/**
 * Sets the message's priority, from Notification.PRIORITY_MIN to PRIORITY_MAX.
 */
class PriorityStep(
        private val owner: NotificationActionMapper,
        private val builder: Notification.Builder)
    : () -> Unit {
    override fun invoke() {
        // setPriority is deprecated from API 26, where the channel's importance applies instead.
        @Suppress("DEPRECATION")
        builder.setPriority(owner.source.message.priority)
    }
}
