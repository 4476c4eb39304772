/*
 * Displays a scheduled notification message through the controller when invoked, taking the
 * message unchanged, exactly as the direct forwarder does.
 */
package app.notification.handler

import co.brimevio.plus.notification.messages.downstream.NotificationMessage

internal class ScheduledNotificationForwarder(
    private val handlerContext: NotificationHandlerContext
) : (NotificationMessage) -> Unit {
    override fun invoke(scheduledMessage: NotificationMessage) {
        handlerContext.notificationCtrl.display(scheduledMessage)
    }
}
