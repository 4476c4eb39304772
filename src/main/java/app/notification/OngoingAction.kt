/*
 * Sets the notification's ongoing flag from the message, so an ongoing one cannot be swiped away.
 */
package app.notification

import android.app.Notification

class OngoingAction(private val notificationStep: NotificationActionMapper,
                    private val builder: Notification.Builder): () -> Unit {
    override fun invoke() {
        with(notificationStep.source) {
            builder.apply {
                setOngoing(message.ongoing)
            }
        }
    }
}
