/*
 * Copies the message's ticker text to the builder, skipping null or blank values.
 */
package app.notification

import android.app.Notification

class SetTickerAction(val state: NotificationActionMapper,
                      val builder: Notification.Builder) : () -> Unit {

    override fun invoke() {
        state.source.run {
            message.ticker?.takeIf(String::isNotBlank)?.let {
                builder.setTicker(it)
            }
        }
    }
}
