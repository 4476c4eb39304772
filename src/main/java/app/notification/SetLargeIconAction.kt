/*
 * Sets the large icon from the message's icon name, which is resolved to a URL and fetched by the
 * downloader; a null or blank name leaves it unset.
 */
package app.notification

import android.app.Notification
import app.notification.prefs.resolveIconUrl

class SetLargeIconAction(val state: NotificationActionMapper,
                         val builder: Notification.Builder) : () -> Unit {

    override fun invoke() {
        state.source.run {
            message.largeIcon?.takeIf(String::isNotBlank)?.let { iconName ->
                val url = resolveIconUrl(context, iconName)
                builder.setLargeIcon(downloader.download(url))
            }
        }
    }
}
