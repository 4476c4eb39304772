package app.messaging2

import app.core.TimeSpan
import app.messaging.upstream.PersistAction
import co.brimevio.plus.messaging.UpstreamMessage
import co.brimevio.plus.messaging.UpstreamMessageState

typealias StoredMessage = StoredUpstreamMessage

/**
 * One stored upstream message with its send options and per-courier attempt counts. Persistence
 * goes through messageStore.
 */
class StoredUpstreamMessage(
        val messageStore: MessageStore,

        val messageId: String,

        val message: UpstreamMessage,

        val sendPriority: SendPriority,

        val ackRequired: Boolean,

        val attempts: Int,

        val tag: String?,

        val threshold: TimeSpan?,

        initialMessageState: UpstreamMessageState,

        counters: Map<String, Int>?
) {

    /**
     * Assigning state directly does not persist it; use updateState for that.
     */
    var state: UpstreamMessageState = initialMessageState

    /**
     * Copied into a mutable map so attempt counts can be updated without touching the caller's
     * map.
     */
    val counters = counters?.toMutableMap() ?: mutableMapOf()

    /**
     * Pass persist = false to change state only in memory.
     */
    fun updateState(state: UpstreamMessageState, persist: Boolean = true) {
        this.state = state
        if (persist) { this.messageStore.persistMessage(this, false) }
    }

    /**
     * Marks the message removed, stops forced persistence and tells the store the id is finished.
     */
    fun complete() {
        // The id is recorded as removed before its removal is published on persistRelay.
        messageStore.removedIds.add(messageId)
        messageStore.alwaysPersistIds.remove(messageId)
        messageStore.persistRelay.accept(
                PersistAction.MessageIdResult(messageId)
        )

        // Example: a type with no count becomes 0, and a count of 3 becomes 2.
        val msgType = message.messageType

        // Decrements the per-type count; a type with no count becomes 0 rather than -1.
        messageStore.attemptCounts[msgType] =
                (messageStore.attemptCounts[msgType] ?: 1) - 1
    }

    /**
     * Example: with counters {fcm=2}, recordAttempt("fcm") gives {fcm=3}, and recordAttempt("hms")
     * adds hms=1.
     */
    fun recordAttempt(courierId: String) {
        // Counts attempts per courier, starting at 1 for a courier not yet seen, and saves
        // immediately.
        counters[courierId] = 1 + (counters[courierId] ?: 0)
        messageStore.persistMessage(this, false)
    }
}
