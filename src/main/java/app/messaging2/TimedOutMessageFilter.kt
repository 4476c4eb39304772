package app.messaging2

import app.core.TimeSpan
import io.reactivex.functions.Predicate

class TimedOutMessageFilter(
        private val converter: TimeSpan,
        private val defaultLimit: TimeSpan
) : Predicate<StoredUpstreamMessage> {
    /**
     * True once the time since the message was created reaches its own threshold, or the default
     * when it has none; exactly equal counts as timed out.
     */
    override fun test(t: StoredUpstreamMessage): Boolean {
        val inFlightTime = (converter - t.message.time)
        val threshold = t.threshold ?: defaultLimit
        return inFlightTime >= threshold
    }
}
