/*
 * Moves a message back to the given pending state after recording an attempt with its failure
 * reason.
 */
package app.messaging2

import co.brimevio.plus.messaging.UpstreamMessageState
import io.reactivex.functions.Consumer

class MessageFailureConsumer(val pendingState: UpstreamMessageState.Pending):
        Consumer<StoredUpstreamMessage> {
    override fun accept(message: StoredUpstreamMessage) {
        // A message not in the Failed state is recorded with the reason unknown.
        message.recordAttempt((message.state as? UpstreamMessageState.Failed)?.reason ?:
        "unknown")
        message.updateState(pendingState)
    }
}
