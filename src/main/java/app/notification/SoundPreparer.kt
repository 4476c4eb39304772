/*
 * Prepares a MediaPlayer for a notification sound as the body of a Completable. On subscribe it
 * sets notification audio attributes, the data source and the listeners, then prepares the player
 * asynchronously. The Completable completes when playback starts and fails with
 * NotificationSoundException when the player reports an error.
 */
package app.notification

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import co.brimevio.plus.notification.NotificationSoundException
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class SoundPreparer(val source: SoundSource,
                    val player: MediaPlayer) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        // AudioAttributes exist from Android 5.0 on; earlier versions only take a stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            player.setAudioAttributes(AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .build())
        } else {
            @Suppress("DEPRECATION")
            player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION)
        }

        player.setDataSource(source.source)
        // Playback starts only if the subscriber is still there, so a disposed Completable leaves
        // the prepared player silent.
        player.setOnPreparedListener {
            if (!emitter.isDisposed) {
                player.start()
                emitter.onComplete()
            }
        }

        player.setOnErrorListener(SoundErrorListener(emitter))

        // The listeners are registered before prepareAsync, so a quick callback cannot arrive
        // before they are in place.
        player.prepareAsync()
    }

    class SoundErrorListener(val emitter: CompletableEmitter
    ) : MediaPlayer.OnErrorListener {
        override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
            emitter.onError(NotificationSoundException(
                    "Preparing notification sound failed with error code $what:$extra", null))
            // Marks the error as handled so the completion listener is not called
            return true
        }
    }
}
