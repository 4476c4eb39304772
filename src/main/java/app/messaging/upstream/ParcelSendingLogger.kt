/*
 * Logs each parcel at debug level before it is sent, with its Moshi JSON, that JSON's length in
 * characters and its id. An element that is not a MessageRequest throws on the cast.
 */
package app.messaging.upstream

import app.log.Logger
import app.messaging2.MessageRequest
import io.reactivex.functions.Consumer

internal class ParcelSendingLogger(private val handlerContext: ParcelSendTask) : Consumer<Any> {
    override fun accept(t: Any) {
        val parcel = t as MessageRequest
        val parcelJson = handlerContext.dispatcher.parcelAdapter.toJson(parcel)
        Logger.debug("Messaging", "Sending parcel",
            "Parcel" to parcelJson,
            "Size" to parcelJson.length,
            "Id" to parcel.id)
    }

}
