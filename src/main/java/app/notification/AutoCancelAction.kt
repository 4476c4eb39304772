package app.notification

import android.app.Notification

class AutoCancelAction(private val notificationStep: NotificationBuildStep,
                      private val builder: Notification.Builder): () -> Unit {
    override fun invoke() {
        with(notificationStep.message) {
            builder.apply {
                // Removes the notification from the shade when the user taps it.
                setAutoCancel(true)
            }
        }
    }
}
