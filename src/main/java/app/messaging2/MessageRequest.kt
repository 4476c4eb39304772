package app.messaging2

import co.brimevio.plus.messaging.UpstreamMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Parcel and UpstreamParcel are other names for MessageRequest.
 */
typealias Parcel = MessageRequest
typealias UpstreamParcel = MessageRequest

/**
 * One parcel of upstream messages, sent through a courier as a whole; the id ends with "#" and the
 * message count in hex.
 */
class MessageRequest(
    val id: String,
    val messages: List<StoredUpstreamMessage>,
    val stamp: Map<String, Any?>
) {
    /**
     * Writes the parcel as an object: id, stamp, and each message's type, id and body.
     */
    class Adapter(private val moshi: Moshi) : JsonAdapter<MessageRequest>() {
        /**
         * Both adapters are lazy, so they are created on the first write rather than when Adapter
         * is built.
         */
        private val messageAdapter by lazy { moshi.adapter(UpstreamMessage::class.java) }
        private val anyAdapter by lazy { moshi.adapter(Any::class.java) }

        override fun toJson(writer: JsonWriter, value: MessageRequest?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            writer.name("id").value(value.id)
            writer.name("stamp")
            anyAdapter.toJson(writer, value.stamp)
            writer.name("messages").beginArray()
            value.messages.forEach {
                writer.beginObject()
                // typeId is written as a JSON number.
                writer.name("type").value(it.message.typeId.toLong())
                writer.name("message_id").value(it.messageId)
                writer.name("data")
                // The message is written with the adapter for the declared UpstreamMessage type,
                // not its runtime class.
                messageAdapter.toJson(writer, it.message)
                writer.endObject()
            }
            writer.endArray()
            writer.endObject()
        }

        override fun fromJson(reader: JsonReader): MessageRequest? {
            // Reading a parcel back always throws; only toJson is usable.
            throw UnsupportedOperationException("Parcels are only written")
        }
    }
}
