/*
 * Runs as the deferred fallback of ParcelSendTask when no parcel was sent. It asks whether any
 * stored message matches FailedMessagePredicate, passes that answer to SenderRescheduleConsumer,
 * and emits its negation, so true means no failed message was found.
 */
package app.messaging.upstream

import app.messaging2.AlwaysTruePredicate
import app.messaging2.FailedMessagePredicate
import io.reactivex.Observable
import java.util.concurrent.Callable

internal class FailedMessageCheck(private val task: ParcelSendTask) : Callable<Observable<Boolean>> {
    override fun call(): Observable<Boolean> {
        val maxAttemptPredicate = task.dispatcher.postOffice.messageStore
                .observeMessages()
                .filter(FailedMessagePredicate)
                .any(AlwaysTruePredicate)

        return maxAttemptPredicate
                .doOnSuccess(SenderRescheduleConsumer)
                .map(NegatingMapper)
                .toObservable()
    }
}
