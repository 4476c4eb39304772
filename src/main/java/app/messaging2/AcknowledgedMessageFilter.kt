package app.messaging2

import co.brimevio.plus.messaging.UpstreamMessageState
import io.reactivex.functions.Predicate

object AcknowledgedMessageFilter : Predicate<StoredUpstreamMessage> {
    override fun test(t: StoredUpstreamMessage): Boolean {
        // Keeps only messages currently in flight.
        return t.state is UpstreamMessageState.InFlight
    }
}
