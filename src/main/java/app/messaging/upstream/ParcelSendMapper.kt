package app.messaging.upstream

import app.messaging2.MessageRequest
import app.messaging2.OutboundCourier
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Sends each parcel of the task through the courier, giving whether it was sent.
 */
internal class ParcelSendMapper(
    private val task: ParcelSendTask,
    private val courier: OutboundCourier
) : Function<MessageRequest, ObservableSource<Boolean>> {
    /**
     * A failed or pending send yields false rather than an error, so one bad parcel does not end
     * the stream of sends.
     */
    override fun apply(parcel: MessageRequest): ObservableSource<Boolean> =
            ParcelSender(parcel, courier).send().toObservable()
}
