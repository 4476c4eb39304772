/*
 * Holds the upstream messenger, lazily built JSON adapters and FCM service manager, and publishes
 * send outcomes as message events.
 */
package app.ads.base

import app.debug.command.MoshiProvider
import app.messaging2.UpstreamMessenger
import app.messaging2.UpstreamParcel
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.moshi.JsonAdapter

class FcmMessaging(val postOffice: UpstreamMessenger,
                   val moshi: MoshiProvider,
                   val fcmServiceManager: FcmServiceManager) {
    /**
     * A PublishRelay has no replay, so subscribers see only events emitted after they subscribe;
     * the fail and sent actions push here.
     */
    val messageEvents = PublishRelay.create<MessageEvent>()

    val parcelAdapter: JsonAdapter<UpstreamParcel> by lazy { moshi.adapterFor(UpstreamParcel::class.java) }
    val anyAdapter: JsonAdapter<Any> by lazy { moshi.adapterFor(Any::class.java) }
}
