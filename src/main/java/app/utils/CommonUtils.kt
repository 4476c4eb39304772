package app.utils

import app.core.TimeSpan
import app.debug.command.BrimevioConfig
import app.notification.NotificationBuildStep
import co.brimevio.plus.notification.messages.downstream.NotificationButton

/**
 * Helpers of the notification build.
 */
object CommonUtils {
    /**
     * One id per button, in order: its own id, else "button_<index>".
     */
    fun createButtonIds(buttons: List<NotificationButton>): List<String> =
            buttons.mapIndexed { index, button -> button.id ?: "button_$index" }

    /**
     * How long a build step may run: config "notif_build_step_timeout_<step>" in milliseconds;
     * a negative or missing value gives 30 seconds.
     */
    fun stepTimeout(config: BrimevioConfig, step: NotificationBuildStep): TimeSpan =
            config.getLong("notif_build_step_timeout_${config.moshi.adapterFor(NotificationBuildStep::class.java).toJsonValue(step)}", -1L)
                    .takeIf { it >= 0 }?.milliseconds ?: 30L.seconds
}
