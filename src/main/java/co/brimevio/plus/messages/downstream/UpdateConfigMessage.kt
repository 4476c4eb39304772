package co.brimevio.plus.messages.downstream

import app.messaging2.TypedAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Config values the server sets ("updates", key to value) and removes ("removes", keys).
 */
class UpdateConfigMessage(val updates: Map<String, String?>, val removes: List<String>) {
    companion object : TypedAdapter<UpdateConfigMessage>(21, ::UpdateConfigMessageJsonAdapter)
}

/**
 * Config values are strings; a whole JSON number is kept without a fraction.
 */
class UpdateConfigMessageJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateConfigMessage>() {
    override fun fromJson(reader: JsonReader): UpdateConfigMessage {
        val json = reader.readMessageObject()
        val updates = (json["updates"] as Map<*, *>?).orEmpty().entries.associate { (key, value) ->
            key as String to if (value is Double && value % 1 == 0.0) value.toLong().toString() else value?.toString()
        }
        return UpdateConfigMessage(updates, json.stringList("removes"))
    }

    override fun toJson(writer: JsonWriter, value: UpdateConfigMessage?) {
        writer.jsonValue(value?.let { mapOf("updates" to it.updates, "removes" to it.removes) })
    }
}
