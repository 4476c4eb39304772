/*
 * Sets the notification's content intent from the message's own action, counting a BAD_ACTION
 * error when that action is a FallbackAction.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import app.core.RandomUtils
import co.brimevio.plus.notification.actions.FallbackAction

class SetContentIntentAction(val state: NotificationActionMapper,
                             val builder: Notification.Builder) : () -> Unit {

    override fun invoke() {
        state.source.run {
            if (message.action is FallbackAction) {
                errorHandler.incrementErrorCount(message, ResourceErrorType.BAD_ACTION)
            }

            // buttonId is null here, so the intent carries no button_id, and FLAG_UPDATE_CURRENT
            // replaces the extras of any matching pending intent.
            val intent = PendingIntent.getService(context,
                    RandomUtils.randomInt(),
                    createIntent(message, message.action, null),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            builder.setContentIntent(intent)
        }
    }
}
