/*
 * Adjusts a built notification for the current ringer mode. In normal mode it may also play the
 * message's downloaded custom sound before the notification is emitted. Vibrate mode adds the
 * vibrate default, and every other mode passes the notification through. A custom sound needs the
 * message to have one, the settings to allow it and a downloaded file path; otherwise the
 * notification is emitted unchanged. The returned Single emits the same notification object,
 * edited in place.
 */
package app.notification

import android.app.Notification
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import app.utils.milliseconds
import app.utils.seconds
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable

class SoundPlayStep constructor(
        private val state: NotificationContext,
        private val notification: Notification)
    : Callable<Single<Notification>> {

    override fun call(): Single<Notification> {
        val audioManager = state.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_VIBRATE -> {
                // Add the vibrate default, if not set yet
                notification.defaults = notification.defaults or Notification.DEFAULT_VIBRATE
                Single.just(notification)
            }
            AudioManager.RINGER_MODE_NORMAL -> {
                if (!state.message.hasCustomSound() || !state.settings.isCustomSoundEnabled()) return Single.just(notification)

                // Set before the file lookup, so vibration stays on even when no downloaded file
                // is found.
                notification.defaults = notification.defaults or Notification.DEFAULT_VIBRATE
                // A null path means there is nothing to play, so the notification is emitted
                // without a sound.
                val soundFile = state.downloader.getDownloadedFilePath(state.message.soundUrl!!)
                        ?: return Single.just(notification)

                // Play the downloaded sound, limited to the maximum sound duration,
                // before emitting the notification
                return soundFile
                        .let {
                            // Only non-negative config values count. A configured 3000 caps
                            // playback at 3000 ms, while the default -1 falls back to 5 seconds.
                            val maxSoundDuration = state.config.getLong("notif_max_sound_duration", -1L)
                                    .takeIf { duration -> duration >= 0 }
                                    ?.milliseconds
                                    ?: 5L.seconds

                            SoundSource(it, maxSoundDuration)
                        }

                        .let {
                            // Each call creates a new MediaPlayer. SoundPreparer prepares it,
                            // SoundStopTask runs once it completes, and only then is the
                            // notification emitted.
                            val mediaPlayer = MediaPlayer()
                            Completable.create(SoundPreparer(it, mediaPlayer))
                                    .doOnComplete(SoundStopTask(it, mediaPlayer))
                        }
                        .toSingleDefault(notification)

            }
            else -> Single.just(notification)
        }
    }
}
