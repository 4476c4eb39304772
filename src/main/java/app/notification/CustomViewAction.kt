/*
 * When the message carries custom content, downloads it as a bitmap into the background image of a
 * custom layout and attaches that view to the builder, in place of the text that ContentTextAction
 * sets.
 */
package app.notification

import android.app.Notification
import android.os.Build
import android.widget.RemoteViews
import com.miterel.myapplication.R

class CustomViewAction(private val notificationStep: NotificationActionMapper,
                       private val builder: Notification.Builder): () -> Unit {
    override fun invoke() {
        with(notificationStep.source) {
            builder.apply {
                if (!message.customContent.isNullOrBlank()) {
                    val customView = RemoteViews(context.packageName, R.layout.brimevio_custom_notification)
                    customView.setImageViewBitmap(R.id.brimevio_notif_bkgrnd_image, downloader.download(message.customContent))
                    // Android N added setCustomContentView; earlier versions only take the view
                    // through setContent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        setCustomContentView(customView)
                    } else {
                        setContent(customView)
                    }
                }
            }
        }
    }
}
