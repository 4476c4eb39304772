package app.messaging2

import app.core.TimeSpan
import io.reactivex.functions.Function

/**
 * Builds a log entry for a message that has been in flight, reporting its throttle time in hours.
 */
class InFlightTimeMapper(
        private val inFlightCalculator: UpstreamMessenger,
        private val clock: TimeSpan
) : Function<StoredUpstreamMessage, Map<String, Any>> {
    override fun apply(t: StoredUpstreamMessage): Map<String, Any> {
        val msgType = t.message.messageType
        val timeout = inFlightCalculator.resolveThrottle(clock, t)
        return mapOf(
                "Id" to t.messageId,
                "Type" to msgType,
                "In-flight Time" to "${timeout.hours} hours"
        )
    }
}
