package app.messaging2

import io.reactivex.functions.BiConsumer

class PendingStatsAccumulator(val manager: UpstreamMessenger) : BiConsumer<PendingStats, StoredUpstreamMessage> {
    override fun accept(stats: PendingStats, message: StoredUpstreamMessage) {
        // Messages are counted only when they can be sent: they need no ack or the lifecycle is
        // ready.
        if (!message.ackRequired || manager.lifecycleReady) {
            if (message.sendPriority == SendPriority.BUFFER)
                stats.hasBuffer = true
            // Adds attempts rather than one per message.
            stats.total += message.attempts
        }
    }
}
