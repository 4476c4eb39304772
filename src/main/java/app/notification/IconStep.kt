package app.notification

import android.app.Notification
import android.content.res.Resources
import app.notification.prefs.findDrawableId

/**
 * Sets the small icon the message names; a name with no drawable is counted and fails the step,
 * so that SmallIconSetter takes over once the step's attempts are used up.
 */
class IconStep(
        private val owner: NotificationActionMapper,
        private val builder: Notification.Builder)
    : () -> Unit {
    override fun invoke() {
        val state = owner.source
        val message = state.message
        // A message without an icon name gets the default icon.
        if (message.smallIcon.isNullOrBlank()) return SmallIconSetter(owner, builder).invoke()

        val id = findDrawableId(state.context, message.smallIcon)
        // An id of 0 is taken as no drawable with that name.
        if (id == 0) {
            // The error is counted before the throw, because the throw ends the step and any later
            // code.
            state.errorHandler.incrementErrorCount(message, ResourceErrorType.ICON_NOT_EXIST)
            throw Resources.NotFoundException("No drawable for small icon ${message.smallIcon}")
        }
        builder.setSmallIcon(id)
    }
}
