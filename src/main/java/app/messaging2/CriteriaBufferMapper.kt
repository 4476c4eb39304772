package app.messaging2

import app.core.RandomUtils
import app.messaging.upstream.NonEmptyQueuePredicate
import app.messaging.upstream.StampedParcel
import app.rx.support.BufferedListSource
import co.brimevio.plus.messaging.UpstreamMessageState
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.observables.GroupedObservable
import kotlin.jvm.internal.Ref

/**
 * Buffers one group of messages into parcels of about maxParcelSize JSON characters; each message
 * of a parcel is marked as in that parcel.
 */
class CriteriaBufferMapper(
    private val postOffice: UpstreamMessenger,
    private val maxParcelSize: Int
) : Function<GroupedObservable<Boolean, StoredUpstreamMessage>, ObservableSource<MessageRequest>> {

    override fun apply(group: GroupedObservable<Boolean, StoredUpstreamMessage>): ObservableSource<MessageRequest> {
        // There is one buffer per group, so messages with different group keys never share a
        // parcel.
        val buffer = Ref.ObjectRef<ArrayList<StoredUpstreamMessage>>().apply { element = ArrayList() }
        return Observable.create(BufferedListSource(group, Ref.IntRef(), maxParcelSize, buffer) { it.attempts })
                .map { StampedParcel(it, postOffice.stampDependencies.stamp()) }
                .filter(NonEmptyQueuePredicate)
                .map { parcel ->
                    val id = RandomUtils.randomString(10) + "#" + Integer.toHexString(parcel.queue.size)
                    // updateState persists by default, so this writes once per message in the
                    // parcel.
                    parcel.queue.forEach { it.updateState(UpstreamMessageState.InParcel(id)) }
                    MessageRequest(id, parcel.queue, parcel.stamp)
                }
    }
}
