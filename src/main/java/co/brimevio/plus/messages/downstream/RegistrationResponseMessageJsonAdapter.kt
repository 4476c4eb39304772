package co.brimevio.plus.messages.downstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] implementation for [RegistrationResponseMessage]
 */
class RegistrationResponseMessageJsonAdapter(moshi: Moshi)
    : JsonAdapter<RegistrationResponseMessage>() {

    /*
     * Options for JsonReader.selectName, in the order of the indices matched below
     */
    private val options = JsonReader.Options.of("status", "token", "error")

    private val statusAdapter = moshi.adapter<RegistrationResponseMessage.Status>(RegistrationResponseMessage.Status::class.java, emptySet(), "status")

    /**
     * Shared by "token" and "error".
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationResponseMessage)"

    override fun fromJson(reader: JsonReader): RegistrationResponseMessage {
        var status: RegistrationResponseMessage.Status? = null
        var token: String? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = statusAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
                1 -> token = nullableStringAdapter.fromJson(reader)
                2 -> error = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (status == null) {
            throw JsonDataException("Required property 'status' missing at ${reader.path}")
        }
        // An absent token or error reads as null.
        return RegistrationResponseMessage(status = status, token = token, error = error)
    }

    override fun toJson(writer: JsonWriter, value: RegistrationResponseMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
