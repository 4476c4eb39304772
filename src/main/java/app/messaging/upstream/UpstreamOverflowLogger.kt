/*
 * Fills one aggregated log entry for upstream messages that were ignored because too many of the
 * same type are pending. The text gives the number of aggregated logs and the message type. The
 * data adds the store's attempt count for that type, which is null when the type has no entry.
 */
package app.messaging.upstream

import app.log.Logger2
import app.messaging2.MessageStore
import co.brimevio.plus.messaging.UpstreamMessage

internal class UpstreamOverflowLogger(
    private val messageStore: MessageStore,
    private val message: UpstreamMessage,
) : (Logger2.AggregateLogMessage) -> Unit {
    override fun invoke(log: Logger2.AggregateLogMessage) {
        log.run {
            withMessage("Ignoring ${logs.size} upstream messages with type ${this@UpstreamOverflowLogger.message.messageType}, " +
                    "too many messages of this type are already pending")
            withData("Pending Count" to messageStore.attemptCounts[this@UpstreamOverflowLogger.message.messageType])
        }
    }
}
