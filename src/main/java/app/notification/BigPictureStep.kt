/*
 * Turns a message with a non-blank image URL into a big-picture style on the shared builder,
 * adding the big title, summary and large icon only when each is non-blank; the downloader
 * supplies the bitmaps.
 */
package app.notification

import android.app.Notification

class BigPictureStep(
        private val owner: NotificationActionMapper,
        private val builder: Notification.Builder)
    : () -> Unit {
    override fun invoke() {
        val state = owner.source
        val message = state.message
        // A null or blank image URL leaves the builder's style untouched.
        val fileUrl = message.imageUrl ?: return
        if (fileUrl.isBlank())
            return

        val style = Notification.BigPictureStyle()

        val contentTitle = message.bigTitle
        if (!contentTitle.isNullOrBlank()) {
            style.setBigContentTitle(contentTitle)
        }

        val summary = message.summary
        if (!summary.isNullOrBlank()) {
            style.setSummaryText(summary)
        }

        val icon = message.iconUrl
        if (!icon.isNullOrBlank()) {
            style.bigLargeIcon(state.downloader.loadBitmap(icon))
        }

        style.bigPicture(state.downloader.loadBitmap(state.message.imageUrl))
        builder.setStyle(style)
    }
}
