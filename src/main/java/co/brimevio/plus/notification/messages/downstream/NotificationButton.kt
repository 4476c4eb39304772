package co.brimevio.plus.notification.messages.downstream

import app.notification.action.NotificationAction
import co.brimevio.plus.messages.downstream.readMessageObject
import co.brimevio.plus.messages.downstream.required
import co.brimevio.plus.notification.actions.AppAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A button of a notification: its label, optional drawable name and the action it runs.
 */
class NotificationButton(
        val id: String? = null,
        val text: String,
        val icon: String? = null,
        val action: NotificationAction = AppAction())

class NotificationButtonJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationButton>() {
    private val actionAdapter = moshi.adapter(NotificationAction::class.java)

    override fun fromJson(reader: JsonReader): NotificationButton {
        val json = reader.readMessageObject()
        return NotificationButton(json["id"] as String?, json.required("text") as String, json["icon"] as String?,
                json["action"]?.let { actionAdapter.fromJsonValue(it) } ?: AppAction())
    }

    override fun toJson(writer: JsonWriter, value: NotificationButton?) {
        writer.jsonValue(value?.let {
            mapOf("id" to it.id, "text" to it.text, "icon" to it.icon, "action" to actionAdapter.toJsonValue(it.action))
                    .filterValues { v -> v != null }
        })
    }
}
