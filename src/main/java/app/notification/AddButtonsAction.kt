/*
 * Adds one action button to a notification builder for each button in the message. For every
 * button it resolves a drawable id and counts a resource error when the icon is missing or the
 * action is a FallbackAction. It then wraps an Intent from createIntent, carrying that button's
 * id, in a service PendingIntent and adds the action through the API available on the running
 * Android version.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.graphics.drawable.Icon
import android.os.Build
import app.core.RandomUtils
import app.notification.prefs.findDrawableId
import app.utils.CommonUtils
import co.brimevio.plus.notification.actions.FallbackAction

class AddButtonsAction(val state: NotificationActionMapper,
                       val builder: Notification.Builder) : () -> Unit {

    override fun invoke() = state.source.run {
        if (message.buttons.isNotEmpty()) {
            // ids is read by position, one id per button, and goes into the intent as button_id so
            // that a press can be told apart from a content click.
            val ids = CommonUtils.createButtonIds(message.buttons)
            for ((index, btn) in message.buttons.iterator().withIndex()) {
                val drawable = when {
                    // A button without an icon name uses the brimevio_ic_empty drawable.
                    btn.icon.isNullOrBlank() ->
                        context.resources.getIdentifier("brimevio_ic_empty",
                                "drawable", context.packageName)

                    else -> {
                        findDrawableId(context, btn.icon).let {
                            when(it) {
                                // A result of 0 means no drawable was found for the name, so the
                                // error is counted and the empty icon is used instead, and the
                                // button still appears.
                                0 -> {
                                    errorHandler.incrementErrorCount(
                                            message, ResourceErrorType.BUTTON_ICON_NOT_EXIST)
                                    context.resources.getIdentifier("brimevio_ic_empty",
                                            "drawable", context.packageName)
                                }

                                else -> it
                            }
                        }
                    }
                }

                // The button is still added with its FallbackAction; only the error count records
                // the bad action.
                if (btn.action is FallbackAction) {
                    errorHandler.incrementErrorCount(message, ResourceErrorType.BAD_BUTTON_ACTION)
                }

                val actionIntent = PendingIntent.getService(context,
                        RandomUtils.randomInt(), // Needed for a different intent for each button
                        createIntent(message, btn.action, ids[index]),
                        PendingIntent.FLAG_IMMUTABLE)

                // Android 6.0 and later take an Icon, Android 4.4W through 5.1 take the raw
                // resource id, and older versions only have the deprecated three-argument
                // addAction.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val icon = Icon.createWithResource(context, drawable)
                    builder.addAction(Notification.Action.Builder(icon, btn.text, actionIntent).build())
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    builder.addAction(Notification.Action.Builder(drawable, btn.text, actionIntent).build())
                } else {
                    @Suppress("DEPRECATION")
                    builder.addAction(drawable, btn.text, actionIntent)
                }
            }
        }
    }
}
