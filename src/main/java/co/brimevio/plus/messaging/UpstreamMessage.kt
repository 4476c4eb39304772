package co.brimevio.plus.messaging

import app.core.TimeSpan
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit

/**
 * A message sent from the device to the server: its type id, its unique id and the time it was
 * created, in epoch millis.
 */
abstract class UpstreamMessage(
    type: Int,
    val messageId: String,
    val time: TimeSpan = TimeSpan(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
) {
    val typeId: Int = type
    val messageType: Int get() = typeId
    val type: Int get() = typeId
    val storedAt: TimeSpan get() = time

    /**
     * Writes the message body; the same as [writeJson] unless overridden.
     */
    open fun toJson(moshi: Moshi, jsonWriter: JsonWriter) = writeJson(moshi, jsonWriter)

    /**
     * Writes the message body, an empty object unless overridden.
     */
    open fun writeJson(moshi: Moshi, writer: JsonWriter) {
        writer.beginObject().endObject()
    }

    /**
     * Writes any upstream message through its own JSON hook; messages are never read back this way.
     */
    class Adapter(private val moshi: Moshi) : JsonAdapter<UpstreamMessage>() {
        override fun toJson(writer: JsonWriter, value: UpstreamMessage?) {
            if (value == null) writer.nullValue() else value.toJson(moshi, writer)
        }

        override fun fromJson(reader: JsonReader): UpstreamMessage? {
            throw UnsupportedOperationException("Upstream messages are only written")
        }
    }
}
