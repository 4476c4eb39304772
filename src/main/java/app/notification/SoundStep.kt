/*
 * Sets the system default notification sound on the builder whenever a custom sound will not be
 * used. That is the case when the sound URL is blank, custom sound is disabled in settings, or the
 * ringer is not in normal mode; otherwise no sound is set here.
 */
package app.notification

import android.app.Notification
import android.content.Context
import android.media.AudioManager
import android.provider.Settings

class SoundStep(
        private val owner: NotificationActionMapper,
        private val builder: Notification.Builder)
    : () -> Unit {
    override fun invoke() {
        val state = owner.source
        val message = state.message
        val audioManager = state.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (message.soundUrl.isNullOrBlank() || !state.settings.isCustomSoundEnabled() || audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        }
    }
}
