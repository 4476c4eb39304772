package app.messaging2

import io.reactivex.functions.Function

/**
 * Messages that need the server's ack travel in other parcels than those that do not.
 */
object UpstreamKeyMapper : Function<StoredUpstreamMessage, Boolean> {
    /**
     * The Boolean key matches the GroupedObservable<Boolean, ...> that CriteriaBufferMapper
     * buffers.
     */
    override fun apply(message: StoredUpstreamMessage): Boolean = message.ackRequired
}
