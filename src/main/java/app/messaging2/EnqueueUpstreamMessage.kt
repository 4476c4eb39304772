/*
 * Adds one upstream message to the manager's message store when invoked, after rejecting a
 * duplicate message id and enforcing a per-type pending limit. The store's alwaysPersistIds,
 * attemptCounts and pendingMessages are read and updated within a single call. An accepted message
 * is stored, optionally persisted, counted through incrementAttempts, and only then announced on
 * upstreamSignals with its priority and buffering flag. A rejected message produces a
 * time-aggregated warning instead.
 */
package app.messaging2

import app.core.TimeSpan
import app.log.Logger
import app.messaging.upstream.UpstreamOverflowLogger
import app.utils.milliseconds
import co.brimevio.plus.messaging.UpstreamMessageState

/**
 * Deferred enqueue task; source and ttl are carried unchanged into the stored message.
 */
class EnqueueUpstreamMessage(
    /** A reference to upstream manager to send messages */
    val manager: UpstreamMessenger,
    /** The message to add */
    val message: AbstractUpstreamMessage,
    /** Priority of the message, determines when it should be sent */
    val sendPriority: SendPriority,
    /** Whether a buffered message should be persisted right away */
    val immediate: Boolean,
    /** Whether or not this message should be buffered or not */
    val isBuffered: Boolean,
    val source: String,
    val ttl: TimeSpan
) : () -> Unit {
    override fun invoke() { with(manager.messageStore) {
        // An id already in alwaysPersistIds is logged with the message JSON and dropped, so
        // nothing is stored.
        if (alwaysPersistIds.contains(message.messageId)) {
            Logger.error("Messaging", "Attempted to store upstream message with duplicate message id",
                    "Message" to messageAdapter.toJson(message))
            return
        }
        val pendingCount = attemptCounts.getOrElse(message.typeId) { 0 }
        // A config value of 0 or more wins; the default -1 falls back to the built-in table, so
        // type 3 with no override allows 5 and unlisted types use the default setting of 50.
        val messageTypeLimit = brimevioConfig.getInt("max_pending_upstream_messages_for_type_" +
                message.typeId, -1).let { if (it >= 0) it else {
            // Built-in limits for some message types
            when (message.typeId) {
                10 -> 20
                14 -> 2000
                16 -> 20
                24 -> 100
                3 -> 5
                4 -> 10
                5, 6 -> 20
                else -> brimevioConfig.getInt("default_max_pending_upstream_messages_per_type", 50)
            }
        }}
        // A type with no count entry starts at 0; with a limit of 5, counts 0 to 4 are accepted
        // and a count of 5 is rejected.
        if (pendingCount < messageTypeLimit) {
            val storedMessage = StoredUpstreamMessage(this, message.messageId, message, sendPriority,
                    isBuffered, messageAdapter.toJson(message).length, source, ttl,
                    UpstreamMessageState.Pending(1), null)
            pendingMessages += storedMessage
            alwaysPersistIds += storedMessage.messageId
            // Only messages that are both buffered and immediate are persisted at this point.
            if (immediate && isBuffered) persistMessage(storedMessage, true)
            incrementAttempts(message.typeId)
            manager.upstreamSignals.onNext(UpstreamMessenger.UpstreamSignal(
                    sendPriority, isBuffered))
        } else {
            Logger.newWarnMessage().apply {
                withMessage("Ignoring upstream message with type " +
                        "${this@EnqueueUpstreamMessage.message.typeId}, too many messages of this type are already pending")
                withTags("Messaging")
                withData("Pending Count", attemptCounts[this@EnqueueUpstreamMessage.message.typeId])
                aggregateWithTime("upstream_message_type_limit", 500L.milliseconds,
                        UpstreamOverflowLogger(this@with, this@EnqueueUpstreamMessage.message))
            }.let { Logger.log(it) }
        }
    }}
}
