/*
 * Marks the notification being built as auto-cancel, so tapping it dismisses it; runs as one
 * builder action.
 */
package app.notification

import android.app.Notification

class AutoCancelAction(private val notificationStep: NotificationActionMapper,
                      private val builder: Notification.Builder): () -> Unit {
    override fun invoke() {
        with(notificationStep.source) {
            builder.apply {
                setAutoCancel(true)
            }
        }
    }
}
