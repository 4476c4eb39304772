/*
 * Applies a big-text style to the shared builder only when the message has a non-blank big title
 * or big content.
 */
package app.notification

import android.app.Notification

class TextStyleStep(
        private val owner: NotificationActionMapper,
        private val builder: Notification.Builder)
    : () -> Unit {
    override fun invoke() {
        val state = owner.source
        val message = state.message

        val bigTitle = message.bigTitle
        val bigContent = message.bigContent
        if (bigTitle.isNullOrBlank() && bigContent.isNullOrBlank()) return

        val style = Notification.BigTextStyle()

        // Each big field falls back to its regular one. A message with big content but a blank big
        // title shows its normal title above the big content.
        style.setBigContentTitle(if (bigTitle.isNullOrBlank()) message.title else message.bigTitle)
        style.bigText(if (bigContent.isNullOrBlank()) message.content else message.bigContent)

        val summary = message.summary
        if (!summary.isNullOrBlank()) {
            style.setSummaryText(summary)
        }

        builder.setStyle(style)
    }
}
