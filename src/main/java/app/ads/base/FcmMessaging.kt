package app.ads.base

import app.core.rx.PublishRelay
import app.debug.command.MoshiProvider
import app.messaging2.UpstreamMessenger
import app.messaging2.UpstreamParcel
import com.squareup.moshi.JsonAdapter

class FcmMessaging(val postOffice: UpstreamMessenger,
                   val moshi: MoshiProvider,
                   val fcmServiceManager: FcmServiceManager) {
    /**
     * Stream of ack and error events, filtered by parcel or message id.
     */
    val messageEvents = PublishRelay.create<MessageEvent>()

    /**
     * Lazy so adapters are built only on first use.
     */
    private val parcelAdapter: JsonAdapter<UpstreamParcel> by lazy { moshi.adapterFor<UpstreamParcel>() }
    val anyAdapter: JsonAdapter<Any> by lazy { moshi.adapterFor<Any>() }
}
