/*
 * Prefetches images for dialog actions by gathering the notification's own action and every button
 * action, keeping the dialog ones, and downloading each one's image.
 */
package app.notification

import android.webkit.URLUtil
import co.brimevio.plus.notification.actions.DialogAction

internal class DialogActionHandler(
    private val factory: NotificationActionMapper
) : () -> Unit {
    override fun invoke() {
        val value = factory.value
        (listOf(value.message.action)+
                value.message.buttons.map { it.action }).filterIsInstance<DialogAction>()
                .forEach { action ->
                    action.imageUrl?.let {
                        // Null or malformed URLs are skipped without logging.
                        if (URLUtil.isValidUrl(it))
                            value.downloader.download(it)
                    }
                }
    }
}
