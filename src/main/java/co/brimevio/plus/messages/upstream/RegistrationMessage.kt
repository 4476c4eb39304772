package co.brimevio.plus.messages.upstream

import app.messaging.handlers.datasource.MapDataSource
import app.messaging2.DataParcel
import app.sensor.NetworkInfoProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Registers this client with the server: the couriers it can be reached through and the courier's
 * token, with the app's and the device's facts and the network merged in as extra fields.
 */
class RegistrationMessage(
    val couriers: List<String>,
    val token: String,
    device: Map<String, Any>
) : DataParcel<RegistrationMessage>(TYPE_ID, ::RegistrationMessageJsonAdapter,
        listOf(MapDataSource(device), NetworkInfoProvider(true))) {

    companion object {
        const val TYPE_ID = 1
    }
}

class RegistrationMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationMessage>() {
    override fun toJson(writer: JsonWriter, value: RegistrationMessage?) {
        writer.jsonValue(value?.let { mapOf("message_id" to it.messageId, "couriers" to it.couriers, "token" to it.token) })
    }

    override fun fromJson(reader: JsonReader): RegistrationMessage? {
        throw UnsupportedOperationException("Registration messages are only written")
    }
}
