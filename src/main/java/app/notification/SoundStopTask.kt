/*
 * Waits for the sound's maxDuration on the computation scheduler, then stops the player.
 */
package app.notification

import android.media.MediaPlayer
import app.factory.AppSchedulers
import common.utils.subscribe
import io.reactivex.Completable
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit

class SoundStopTask(val sound: SoundSource, val player: MediaPlayer) : Action {
    override fun run() {
        // Stops only while playing, so a sound that has already ended is left alone.
        Completable.timer(sound.maxDuration.toMillis(), TimeUnit.MILLISECONDS,
                AppSchedulers.computationScheduler).subscribe(arrayOf("Notification")) {
            if (player.isPlaying) player.stop()
        }
    }
}
