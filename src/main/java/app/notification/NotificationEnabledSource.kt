package app.notification

import app.core.AppInfo
import app.core.AppState
import app.utils.days
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import co.brimevio.plus.notification.messages.downstream.NotificationMessageJsonAdapter

/**
 * The notification store: the one stored (update) message with its store and publish times, and
 * the scheduled messages by wrapper id.
 */
class NotificationEnabledSource(val appInfo: AppInfo, private val appState: AppState) {

    /**
     * A stored value read through get(), or its default when none is kept.
     */
    class StoredValue<T>(private val read: () -> T) {
        fun get(): T = read()
    }

    /**
     * Times are epoch milliseconds kept as strings; "-1" means none, and toLong() throws on any
     * non-number.
     */
    private var storedTime by appState.StringValue("notif_stored_message_time", "-1")
    private var storedJson by appState.StringValue("notif_stored_message", "")
    private var publishTime by appState.StringValue("notif_last_publish_time", "-1")

    /**
     * Built on every read, so it uses whatever Moshi the provider holds at that moment.
     */
    private val messageAdapter get() = NotificationMessageJsonAdapter(appState.moshiProvider.moshi)

    /**
     * Stands for "no stored message": same id, no title and no content.
     */
    val defaultMessage = NotificationMessage(messageId = "")

    /**
     * When the stored message was kept, -1 if none is.
     */
    val storedMessageTime = StoredValue { storedTime.toLong() }

    /**
     * An empty string means nothing stored; a null parse also falls back to defaultMessage.
     */
    val storedMessage = StoredValue { storedJson.takeIf { it.isNotEmpty() }?.let { messageAdapter.fromJson(it) } ?: defaultMessage }

    /**
     * When the stored message was last published, -1 if never.
     */
    var lastPublishTime: Long
        get() = publishTime.toLong()
        set(value) {
            publishTime = value.toString()
        }

    /**
     * Scheduled messages by wrapper id; read on first use, once the action adapters are added to
     * Moshi.
     */
    val scheduledNotifications: MutableMap<String, NotificationMessage> by lazy {
        appState.createStoredMap("notif_scheduled_messages", NotificationMessage::class.java,
                messageAdapter, 365L.days)
    }

    val messages get() = scheduledNotifications

    // The names the delayed-notification flow reads the same data under.
    val lastCheck get() = storedMessageTime
    val messageStore get() = storedMessage
    val source get() = defaultMessage
    /**
     * Delegates to lastPublishTime, so both names read and write one stored value.
     */
    var lastUpdate by ::lastPublishTime

    fun storeMessage(message: NotificationMessage) {
        // The message and its time are written together, so a stored message always has a time.
        storedJson = messageAdapter.toJson(message)
        storedTime = System.currentTimeMillis().toString()
    }

    fun clearStoredMessage() {
        // Cleared together, so storedMessageTime reads -1 whenever storedMessage gives the
        // default.
        storedJson = ""
        storedTime = "-1"
    }

    fun clear() = clearStoredMessage()

    fun updateLastPublishTime() {
        lastPublishTime = System.currentTimeMillis()
    }

    fun removeMessage(message: NotificationMessage) {
        // Keyed by wrapperId as scheduleNotification stores it; an absent id leaves the map
        // unchanged.
        scheduledNotifications.remove(message.wrapperId)
    }

    fun remove(message: NotificationMessage) = removeMessage(message)
}
