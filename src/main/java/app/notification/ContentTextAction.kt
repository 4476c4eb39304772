/*
 * Sets the title and text from the message, falling back to the alt fields when the primary ones
 * are null or blank; skipped when custom content is present.
 */
package app.notification

import android.app.Notification

class ContentTextAction(private val notificationStep: NotificationActionMapper,
                        private val builder: Notification.Builder): () -> Unit {
    override fun invoke() {
        with(notificationStep.source) {
            builder.apply {
                if (message.customContent.isNullOrBlank()){
                    setContentTitle(if (message.title.isNullOrBlank()) message.altTitle else message.title)
                    setContentText(if (message.text.isNullOrBlank()) message.altText else message.text)
                }
            }
        }
    }
}
