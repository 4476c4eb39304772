package co.brimevio.plus.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * When a notification was published, clicked and dismissed, and the button that was clicked.
 */
class InteractionStats(
        var publishTime: Long = 0,
        var clickTime: Long? = null,
        var dismissTime: Long? = null,
        var buttonId: String? = null) {

    class Adapter : JsonAdapter<InteractionStats>() {
        override fun fromJson(reader: JsonReader): InteractionStats? {
            val json = reader.readJsonValue() as Map<*, *>? ?: return null
            return InteractionStats((json["publish_time"] as Number?)?.toLong() ?: 0,
                    (json["click_time"] as Number?)?.toLong(), (json["dismiss_time"] as Number?)?.toLong(),
                    json["button_id"] as String?)
        }

        override fun toJson(writer: JsonWriter, value: InteractionStats?) {
            writer.jsonValue(value?.run {
                mapOf("publish_time" to publishTime, "click_time" to clickTime, "dismiss_time" to dismissTime,
                        "button_id" to buttonId).filterValues { it != null }
            })
        }
    }
}
