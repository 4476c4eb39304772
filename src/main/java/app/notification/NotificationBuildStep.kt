package app.notification

import g.i.a.n_2

/**
 * The annotated names are the serialized forms; the error tracker builds config keys from them,
 * such as "notif_build_step_max_attempts_dl_sound", so renaming one changes which config key
 * applies.
 */
enum class NotificationBuildStep {
        @n_2(name = "create_builder") CREATE_BUILDER,
        @n_2(name = "dl_sound") SOUND_DOWNLOAD,
        @n_2(name = "action_intent") ACTION_INTENT,
        @n_2(name = "dismiss_intent") DISMISS_INTENT,
        @n_2(name = "sm_icon") SMALL_ICON,
        @n_2(name = "icon") ICON,
        @n_2(name = "image") IMAGE,
        @n_2(name = "channel_id") CHANNEL_ID,
        @n_2(name = "led") LED,
        @n_2(name = "sound") SOUND,
        @n_2(name = "bg_img") BACKGROUND_IMAGE,
        @n_2(name = "ticker") TICKER,
        @n_2(name = "auto_cancel") AUTO_CANCEL,
        @n_2(name = "ongoing") ON_GOING,
        @n_2(name = "dg_icon") DIALOG_ICON,
        @n_2(name = "buttons") BUTTONS,
        @n_2(name = "style") STYLE,
        @n_2(name = "priority") PRIORITY,
        @n_2(name = "content") CONTENT,
        @n_2(name = "big_content") BIG_CONTENT,
        @n_2(name = "badge") BADGE,
        @n_2(name = "finalize") FINALIZE,
        @n_2(name = "unknown") UNKNOWN
}
