package co.brimevio.plus.sentry.messages.downstream

import app.log.LogLevel
import app.messaging2.TypedAdapter
import co.brimevio.plus.messages.downstream.readMessageObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Locale

/**
 * Sentry settings sent by the server; a null field leaves the stored value as it is.
 */
class SentryConfigMessage(
    val enabled: Boolean? = null,
    val dsn: String? = null,
    val level: LogLevel? = null,
    val reportInterval: Long? = null
) {
    companion object : TypedAdapter<SentryConfigMessage>(26, ::SentryConfigMessageJsonAdapter)
}

/**
 * The level is its name in any case; the report interval a whole number.
 */
class SentryConfigMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SentryConfigMessage>() {
    override fun fromJson(reader: JsonReader): SentryConfigMessage {
        val json = reader.readMessageObject()
        return SentryConfigMessage(
            json["enabled"] as Boolean?,
            json["dsn"] as String?,
            (json["level"] as String?)?.let { LogLevel.valueOf(it.uppercase(Locale.ROOT)) },
            (json["report_interval"] as Double?)?.toLong()
        )
    }

    override fun toJson(writer: JsonWriter, value: SentryConfigMessage?) {
        writer.jsonValue(value?.let {
            mapOf("enabled" to it.enabled, "dsn" to it.dsn, "level" to it.level?.name?.lowercase(Locale.ROOT),
                    "report_interval" to it.reportInterval)
        })
    }
}
