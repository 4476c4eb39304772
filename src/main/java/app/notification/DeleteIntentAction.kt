/*
 * Attaches a delete intent that starts NotificationActionService with the message as JSON and the
 * action "dismissed" when the user dismisses the notification.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import app.core.RandomUtils
import co.brimevio.plus.notification.NotificationActionService

class DeleteIntentAction(private val notificationStep: NotificationActionMapper,
                         private val builder: Notification.Builder): () -> Unit {
    override fun invoke() {
        with(notificationStep.source) {
            builder.apply {
                // A fresh random request code keeps this PendingIntent apart from others, so
                // FLAG_UPDATE_CURRENT does not overwrite the extras of another notification.
                setDeleteIntent(PendingIntent.getService(context, RandomUtils.randomInt(),
                        Intent(context, NotificationActionService::class.java).apply {
                            putExtra("notification", messageAdapter.toJson(message))
                            putExtra("response_action", "dismissed")
                        }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
        }
    }
}
