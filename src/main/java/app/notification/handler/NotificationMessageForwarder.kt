/*
 * Passes each incoming notification message straight to the controller's display method, with no
 * filtering or changes of its own.
 */
package app.notification.handler

import co.brimevio.plus.notification.messages.downstream.NotificationMessage

internal class NotificationMessageForwarder(
    private val handlerContext: NotificationHandlerContext
)
    : (NotificationMessage) -> Unit {
    override fun invoke(notificationMessage: NotificationMessage) {
        handlerContext.notificationCtrl.display(notificationMessage)
    }
}
