package co.brimevio.plus.notification.messages.downstream

import app.messaging2.TypedAdapter
import app.notification.action.NotificationAction
import co.brimevio.plus.messages.downstream.readMessageObject
import co.brimevio.plus.messages.downstream.required
import co.brimevio.plus.notification.actions.AppAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * A notification to show, now or at [scheduledTime]; [wrapperId] keys it among the scheduled ones.
 */
class NotificationMessage(
        val messageId: String,
        val wrapperId: String = messageId,
        val title: String? = null,
        val altTitle: String? = null,
        val content: String? = null,
        val altText: String? = null,
        val bigTitle: String? = null,
        val bigContent: String? = null,
        val summary: String? = null,
        val imageUrl: String? = null,
        val iconUrl: String? = null,
        val customContent: String? = null,
        val largeIcon: String? = null,
        val smallIcon: String? = null,
        val ticker: String? = null,
        val ongoing: Boolean = false,
        val notifChannelId: String? = null,
        val silent: Boolean = false,
        val vibrate: Boolean = false,
        val ledColor: String? = null,
        val ledOnTime: Int = 0,
        val ledOffTime: Int = 0,
        val soundUrl: String? = null,
        val badgeCount: Int? = null,
        val priority: Int = 0,
        val action: NotificationAction = AppAction(),
        val buttons: List<NotificationButton> = emptyList(),
        val scheduledTime: Date? = null,
        val appVersionCode: Long? = null) {

    val text: String? get() = content

    val r: String? get() = ledColor

    fun isSilent() = silent

    fun isVibrate() = vibrate

    fun isLedValid(): Boolean = ledColor?.toDoubleOrNull() != null && ledOnTime >= 0 && ledOffTime >= 0

    fun hasCustomSound() = !soundUrl.isNullOrBlank()

    fun notificationId(): Int = messageId.hashCode()

    companion object : TypedAdapter<NotificationMessage>(30, ::NotificationMessageJsonAdapter) {
        /**
         * The scheduled notification message, shown once its time comes; same JSON.
         */
        val SCHEDULED = object : TypedAdapter<NotificationMessage>(32, ::NotificationMessageJsonAdapter) {}
    }
}

/**
 * Reads and writes every member under its snake_case key; the message travels in intent extras
 * as this JSON and is read back.
 */
class NotificationMessageJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationMessage>() {
    private val actionAdapter = moshi.adapter(NotificationAction::class.java)
    private val buttonAdapter = NotificationButtonJsonAdapter(moshi)

    override fun fromJson(reader: JsonReader): NotificationMessage {
        val json = reader.readMessageObject()
        val messageId = json.required("message_id") as String
        return NotificationMessage(messageId, json["wrapper_id"] as String? ?: messageId,
                json["title"] as String?, json["alt_title"] as String?,
                json["content"] as String?, json["alt_text"] as String?,
                json["big_title"] as String?, json["big_content"] as String?, json["summary"] as String?,
                json["image_url"] as String?, json["icon_url"] as String?,
                json["custom_content"] as String?, json["large_icon"] as String?,
                json["small_icon"] as String?, json["ticker"] as String?,
                json["ongoing"] as Boolean? ?: false, json["notif_channel_id"] as String?,
                json["silent"] as Boolean? ?: false, json["vibrate"] as Boolean? ?: false,
                json["led_color"] as String?,
                (json["led_on_time"] as Number?)?.toInt() ?: 0, (json["led_off_time"] as Number?)?.toInt() ?: 0,
                json["sound_url"] as String?, (json["badge_count"] as Number?)?.toInt(),
                (json["priority"] as Number?)?.toInt() ?: 0,
                json["action"]?.let { actionAdapter.fromJsonValue(it) } ?: AppAction(),
                (json["buttons"] as List<*>?).orEmpty().map { buttonAdapter.fromJsonValue(it)!! },
                (json["scheduled_time"] as Number?)?.let { Date(it.toLong()) },
                (json["app_version_code"] as Number?)?.toLong())
    }

    override fun toJson(writer: JsonWriter, value: NotificationMessage?) {
        writer.jsonValue(value?.run {
            mapOf("message_id" to messageId, "wrapper_id" to wrapperId, "title" to title, "alt_title" to altTitle,
                    "content" to content, "alt_text" to altText, "big_title" to bigTitle,
                    "big_content" to bigContent, "summary" to summary, "image_url" to imageUrl,
                    "icon_url" to iconUrl, "custom_content" to customContent, "large_icon" to largeIcon,
                    "small_icon" to smallIcon, "ticker" to ticker, "ongoing" to ongoing,
                    "notif_channel_id" to notifChannelId, "silent" to silent, "vibrate" to vibrate,
                    "led_color" to ledColor, "led_on_time" to ledOnTime, "led_off_time" to ledOffTime,
                    "sound_url" to soundUrl, "badge_count" to badgeCount, "priority" to priority,
                    "action" to actionAdapter.toJsonValue(action),
                    "buttons" to buttons.map { buttonAdapter.toJsonValue(it) },
                    "scheduled_time" to scheduledTime?.time, "app_version_code" to appVersionCode)
                    .filterValues { it != null }
        })
    }
}
