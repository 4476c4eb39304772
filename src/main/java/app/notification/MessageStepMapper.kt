/*
 * Hands each incoming message to the presenter's processMessage, so a stream of messages can be
 * flat-mapped into processing steps.
 */
package app.notification

import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import io.reactivex.Single
import io.reactivex.functions.Function

class MessageStepMapper(val scheduler: NotificationPresenter
) : Function<NotificationMessage, Single<NotificationMessage>> {

    override fun apply(message: NotificationMessage) = scheduler.processMessage(message)

}
