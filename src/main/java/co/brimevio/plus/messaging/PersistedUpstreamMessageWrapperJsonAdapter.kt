package co.brimevio.plus.messaging

import app.core.TimeSpan
import app.messaging2.SendPriority
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] implementation for [PersistedUpstreamMessageWrapper]
 */
class PersistedUpstreamMessageWrapperJsonAdapter(moshi: Moshi)
    : JsonAdapter<PersistedUpstreamMessageWrapper>() {

    /*
     * Options for JsonReader.selectName, in the order of the indices matched below
     */
    private val options = JsonReader.Options.of("messageType", "messageId", "priority", "data", "time", "attempts", "expiryTime", "mustSendApp", "sendOnCpc", "messageTime")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "messageType")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "messageId")

    private val sendPriorityAdapter = moshi.adapter<SendPriority>(SendPriority::class.java, emptySet(), "priority")

    private val nullableAnyAdapter = moshi.adapter<Any?>(Any::class.java, emptySet(), "data")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "attempts")

    /**
     * Time spans are written as millis.
     */
    private val nullableTimeSpanAdapter = moshi.adapter<TimeSpan?>(TimeSpan::class.java, emptySet(), "expiryTime")

    private val stateAdapter = moshi.adapter<UpstreamMessageState>(UpstreamMessageState::class.java, emptySet(), "mustSendApp")

    private val nullableMapOfStringIntAdapter = moshi.adapter<Map<String, Int>?>(Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType), emptySet(), "sendOnCpc")

    override fun toString(): String = "GeneratedJsonAdapter(PersistedUpstreamMessageWrapper)"

    override fun fromJson(reader: JsonReader): PersistedUpstreamMessageWrapper {
        var messageType: Int? = null
        var messageId: String? = null
        var priority: SendPriority? = null
        var data: Any? = null
        var time: Int? = null
        var attempts: String? = null
        var expiryTime: TimeSpan? = null
        var mustSendApp: UpstreamMessageState? = null
        var sendOnCpc: Map<String, Int>? = null
        var messageTime: TimeSpan? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> messageType = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'messageType' was null at ${reader.path}")
                1 -> messageId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'messageId' was null at ${reader.path}")
                2 -> priority = sendPriorityAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'priority' was null at ${reader.path}")
                3 -> data = nullableAnyAdapter.fromJson(reader)
                4 -> time = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'time' was null at ${reader.path}")
                5 -> attempts = nullableStringAdapter.fromJson(reader)
                6 -> expiryTime = nullableTimeSpanAdapter.fromJson(reader)
                7 -> mustSendApp = stateAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'mustSendApp' was null at ${reader.path}")
                8 -> sendOnCpc = nullableMapOfStringIntAdapter.fromJson(reader)
                9 -> messageTime = nullableTimeSpanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'messageTime' was null at ${reader.path}")
            }
        }
        reader.endObject()
        return PersistedUpstreamMessageWrapper(
                messageType = messageType ?: throw JsonDataException("Required property 'messageType' missing at ${reader.path}"),
                messageId = messageId ?: throw JsonDataException("Required property 'messageId' missing at ${reader.path}"),
                priority = priority ?: throw JsonDataException("Required property 'priority' missing at ${reader.path}"),
                data = data,
                time = time ?: throw JsonDataException("Required property 'time' missing at ${reader.path}"),
                attempts = attempts,
                expiryTime = expiryTime,
                mustSendApp = mustSendApp ?: throw JsonDataException("Required property 'mustSendApp' missing at ${reader.path}"),
                sendOnCpc = sendOnCpc,
                messageTime = messageTime ?: throw JsonDataException("Required property 'messageTime' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: PersistedUpstreamMessageWrapper?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageType")
        intAdapter.toJson(writer, value.messageType)
        writer.name("messageId")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("priority")
        sendPriorityAdapter.toJson(writer, value.priority)
        writer.name("data")
        nullableAnyAdapter.toJson(writer, value.data)
        writer.name("time")
        intAdapter.toJson(writer, value.time)
        writer.name("attempts")
        nullableStringAdapter.toJson(writer, value.attempts)
        writer.name("expiryTime")
        nullableTimeSpanAdapter.toJson(writer, value.expiryTime)
        writer.name("mustSendApp")
        stateAdapter.toJson(writer, value.mustSendApp)
        writer.name("sendOnCpc")
        nullableMapOfStringIntAdapter.toJson(writer, value.sendOnCpc)
        writer.name("messageTime")
        nullableTimeSpanAdapter.toJson(writer, value.messageTime)
        writer.endObject()
    }
}
