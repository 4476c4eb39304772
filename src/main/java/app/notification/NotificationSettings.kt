package app.notification

import android.content.Context
import app.core.AppState

/**
 * The user's notification switches, kept in the SDK's storage; both are on until set.
 */
class NotificationSettings(val context: Context, appState: AppState) {
    /**
     * These keys are the only link to stored values; renaming one turns that switch back on.
     */
    private val enabled by appState.storedBoolean("notif_enabled", true)
    private val customSoundEnabled by appState.storedBoolean("notif_custom_sound_enabled", true)

    fun isEnabled(): Boolean = enabled

    fun isCustomSoundEnabled(): Boolean = customSoundEnabled
}
