/*
 * Logs the outcome of one parcel send attempt together with the courier's id. A FailureResult is
 * logged as a warning with its cause. Any other result is logged at trace level with its label. An
 * element that is not a SendResult throws on the cast.
 */
package app.messaging.upstream

import app.log.Logger
import app.messaging2.MessageRepository
import io.reactivex.functions.Consumer

internal class SendAttemptLogger(private val parent: ParcelSender, private val courier: MessageRepository) : Consumer<Any> {
    override fun accept(t: Any) {
        val result = t as ParcelDispatcher.SendResult
        val parcel = parent.parcel

        if (result is ParcelDispatcher.SendResult.FailureResult)
            Logger.warnWithThrowable("Messaging", "Parcel sending attempt failed with courier ${courier.getId()}", result.cause, "Parcel Id" to parcel.id)
        else Logger.trace("Messaging", "Parcel sending attempted",
                "Courier" to courier.getId(),
                "Parcel Id" to parcel.id,
                "Result" to result.label)
    }

}
