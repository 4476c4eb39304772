/*
 * Names each stage of building a notification, with the JSON name Moshi writes for it.
 * NotificationErrorTracker appends that JSON name to its config key for a step's maximum attempts,
 * so IMAGE reads notif_build_step_max_attempts_image. Renaming a value changes which config key is
 * read.
 */
package app.notification

import com.squareup.moshi.Json

enum class NotificationBuildStep {
        @Json(name = "create_builder") CREATE_BUILDER,
        @Json(name = "dl_sound") SOUND_DOWNLOAD,
        @Json(name = "action_intent") ACTION_INTENT,
        @Json(name = "dismiss_intent") DISMISS_INTENT,
        @Json(name = "sm_icon") SMALL_ICON,
        @Json(name = "icon") ICON,
        @Json(name = "image") IMAGE,
        @Json(name = "channel_id") CHANNEL_ID,
        @Json(name = "led") LED,
        @Json(name = "sound") SOUND,
        @Json(name = "bg_img") BACKGROUND_IMAGE,
        @Json(name = "ticker") TICKER,
        @Json(name = "auto_cancel") AUTO_CANCEL,
        @Json(name = "ongoing") ON_GOING,
        @Json(name = "dg_icon") DIALOG_ICON,
        @Json(name = "buttons") BUTTONS,
        @Json(name = "style") STYLE,
        @Json(name = "priority") PRIORITY,
        @Json(name = "content") CONTENT,
        @Json(name = "big_content") BIG_CONTENT,
        @Json(name = "badge") BADGE,
        @Json(name = "finalize") FINALIZE,
        /**
         * Steps not listed in NotificationErrorTracker's defaults get 2 attempts; UNKNOWN gets 3.
         */
        @Json(name = "unknown") UNKNOWN
}
