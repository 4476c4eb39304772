/*
 * Handles an acknowledged FCM parcel: it finds the messages whose InParcel state carries this
 * parcelId, logs their count, marks each one Sent on the fcm channel and completes it, then
 * publishes an FcmAckMessage.
 */
package app.ads.base

import app.log.Logger
import app.messaging2.SendSuccessLogger
import co.brimevio.plus.messaging.UpstreamMessageState
import java.util.concurrent.TimeUnit

class ParcelSentAction(private val context: FcmContext, private val parcelId: String) : () -> Unit {
    override fun invoke() {
        val messaging = context.fcmMessaging
        messaging.postOffice.messageStore.allMessages
                .filter { (it.state as? UpstreamMessageState.InParcel)?.parcelId == parcelId }
                .let {
                    Logger.instance.newDebugMessage {
                        withMessage("Parcel successfully sent")
                        withTags("Messaging")
                        withData("Id", parcelId)
                        withData("Message Count", it.size)
                        aggregateWithUnit("parcel-ack", 1, TimeUnit.SECONDS, SendSuccessLogger)
                    }.log()
                    // One Sent state instance is shared by all matched messages, and each state is
                    // set before complete() is called.
                    UpstreamMessageState.Sent(parcelId, "fcm").let { storedMessageState ->
                        it.forEach {
                            it.state = storedMessageState
                            it.complete()
                        }
                    }
                }
        // The ack is emitted even when the filter matched no messages.
        messaging.messageEvents.accept(FcmAckMessage(parcelId))
    }
}
