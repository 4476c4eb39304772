package co.brimevio.plus.messages.downstream

import app.messaging2.TypedAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Topics the server has the client subscribe to and unsubscribe from.
 */
class UpdateTopicSubscriptionMessage(val toSubscribe: List<String>, val toUnsubscribe: List<String>) {
    companion object : TypedAdapter<UpdateTopicSubscriptionMessage>(22, ::UpdateTopicSubscriptionMessageJsonAdapter)
}

class UpdateTopicSubscriptionMessageJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateTopicSubscriptionMessage>() {
    override fun fromJson(reader: JsonReader): UpdateTopicSubscriptionMessage {
        val json = reader.readMessageObject()
        return UpdateTopicSubscriptionMessage(json.stringList("to_subscribe"), json.stringList("to_unsubscribe"))
    }

    override fun toJson(writer: JsonWriter, value: UpdateTopicSubscriptionMessage?) {
        writer.jsonValue(value?.let { mapOf("to_subscribe" to it.toSubscribe, "to_unsubscribe" to it.toUnsubscribe) })
    }
}
