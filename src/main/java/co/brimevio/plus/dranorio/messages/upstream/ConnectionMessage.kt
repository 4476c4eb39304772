package co.brimevio.plus.dranorio.messages.upstream

import app.messaging2.DataParcel
import app.sensor.LocationDataProvider
import app.sensor.NetworkInfoProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The device's connection: its public IP and ISP (null when the lookup failed), with the current
 * "network" and "location" merged in as extra fields.
 */
class ConnectionMessage(val ip: String?, val isp: String?) : DataParcel<ConnectionMessage>(TYPE_ID,
        ::ConnectionMessageJsonAdapter, listOf(NetworkInfoProvider(true), LocationDataProvider(true))) {

    companion object {
        const val TYPE_ID = 54
    }
}

class ConnectionMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectionMessage>() {
    override fun toJson(writer: JsonWriter, value: ConnectionMessage?) {
        writer.jsonValue(value?.let { mapOf("ip" to it.ip, "isp" to it.isp) })
    }

    override fun fromJson(reader: JsonReader): ConnectionMessage? {
        throw UnsupportedOperationException("Connection messages are only written")
    }
}
