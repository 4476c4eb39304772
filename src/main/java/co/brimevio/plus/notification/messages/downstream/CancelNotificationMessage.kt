package co.brimevio.plus.notification.messages.downstream

import app.messaging2.TypedAdapter
import co.brimevio.plus.messages.downstream.readMessageObject
import co.brimevio.plus.messages.downstream.required
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Cancels the scheduled notification with this wrapper id.
 */
class CancelNotificationMessage(val wrapperId: String) {
    companion object : TypedAdapter<CancelNotificationMessage>(31, ::CancelNotificationMessageJsonAdapter)
}

class CancelNotificationMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CancelNotificationMessage>() {
    override fun fromJson(reader: JsonReader): CancelNotificationMessage =
            CancelNotificationMessage(reader.readMessageObject().required("wrapper_id") as String)

    override fun toJson(writer: JsonWriter, value: CancelNotificationMessage?) {
        writer.jsonValue(value?.let { mapOf("wrapper_id" to it.wrapperId) })
    }
}
