package co.brimevio.plus.dranorio.messages.downstream

import app.messaging2.TypedAdapter
import co.brimevio.plus.messages.downstream.readMessageObject
import co.brimevio.plus.messages.downstream.required
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Removes the geofence with this id, as [GeofenceMessage] names it.
 */
class RemoveGeofenceMessage(val geofenceId: String) {
    companion object : TypedAdapter<RemoveGeofenceMessage>(72, ::RemoveGeofenceMessageJsonAdapter)
}

class RemoveGeofenceMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveGeofenceMessage>() {
    override fun fromJson(reader: JsonReader): RemoveGeofenceMessage =
            RemoveGeofenceMessage(reader.readMessageObject().required("id") as String)

    override fun toJson(writer: JsonWriter, value: RemoveGeofenceMessage?) {
        writer.jsonValue(value?.let { mapOf("id" to it.geofenceId) })
    }
}
