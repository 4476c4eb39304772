/*
 * On Android O and later, picks the channel for the message and creates it. The choice rests on
 * the message's own channel id, its silent and vibrate flags, the settings and the device ringer
 * mode. Older versions leave the builder without a channel.
 */
package app.notification

import android.app.Notification
import android.content.Context
import android.media.AudioManager
import android.os.Build

class ChannelSetupAction(private val notificationStep: NotificationActionMapper,
                         private val builder: Notification.Builder): () -> Unit {
    override fun invoke() {
        with(notificationStep.source) {
            builder.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val ringerMode = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode

                    when {
                        // A channel id from the message wins over every other rule, and no channel
                        // is created for it here.
                        !message.notifChannelId.isNullOrBlank() -> {
                            setChannelId(message.notifChannelId)
                        }

                        // For a silent, vibrating message with settings enabled and the ringer
                        // normal, both the id suffix and the last argument come from r: r "3.0"
                        // gives the suffix "3.0" and 3, while a null r gives the suffix "null" and
                        // a null argument.
                        message.isSilent() && message.isVibrate() && settings.isEnabled() && ringerMode == AudioManager.RINGER_MODE_NORMAL -> {
                            setChannelId("__brimevio_notif_silent_channel_id" + message.r)
                            createChannel("__brimevio_notif_silent_channel_id" + message.r, "Alternative Channel", true, message.r?.toDouble()?.toInt())
                        }

                        // Vibrate without silent shares one unsuffixed channel id.
                        message.isVibrate() && settings.isEnabled() && ringerMode == AudioManager.RINGER_MODE_NORMAL && !message.isSilent() -> {
                            setChannelId("__brimevio_notif_silent_channel_id")
                            createChannel("__brimevio_notif_silent_channel_id", "Alternative Channel", true, 0)
                        }

                        // Any other silent message gets a muted channel suffixed with r, whatever
                        // the vibrate and ringer state.
                        message.isSilent() -> {
                            setChannelId("__brimevio_notif_silent_channel_id" + message.r)
                            createChannel("__brimevio_notif_silent_channel_id" + message.r, "Alternative Channel", true, message.r?.toDouble()?.toInt())
                        }

                        else -> {
                            setChannelId("__brimevio_notif_channel_id")
                            createChannel("__brimevio_notif_channel_id", "Default Channel", false, 0)
                        }
                    }
                }
            }
        }
    }
}
