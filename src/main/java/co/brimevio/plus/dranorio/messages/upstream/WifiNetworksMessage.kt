package co.brimevio.plus.dranorio.messages.upstream

import app.core.WifiNetwork
import app.messaging2.DataParcel
import app.sensor.LocationDataProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Wi-Fi networks around the device, with the current "location" merged in as an extra field.
 */
class WifiNetworksMessage(val networks: List<WifiNetwork>) : DataParcel<WifiNetworksMessage>(TYPE_ID,
        ::WifiNetworksMessageJsonAdapter, listOf(LocationDataProvider(true))) {

    companion object {
        const val TYPE_ID = 56
    }
}

class WifiNetworksMessageJsonAdapter(moshi: Moshi) : JsonAdapter<WifiNetworksMessage>() {
    override fun toJson(writer: JsonWriter, value: WifiNetworksMessage?) {
        writer.jsonValue(value?.let { message ->
            mapOf("networks" to message.networks.map { mapOf("ssid" to it.ssid, "mac" to it.mac, "level" to it.level) })
        })
    }

    override fun fromJson(reader: JsonReader): WifiNetworksMessage? {
        throw UnsupportedOperationException("Wi-Fi network messages are only written")
    }
}
