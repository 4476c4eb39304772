package co.brimevio.plus.notification.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.notification.action.NotificationAction
import app.notification.action.NotificationComponentHolder
import co.brimevio.plus.messages.downstream.readMessageObject
import co.brimevio.plus.messages.downstream.required
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.Completable

/**
 * Extra that tells the opened activity which notification message opened it.
 */
private const val MESSAGE_ID_EXTRA = "brimevio_notif_message_id"

/**
 * Actions run from the action service, which is no activity, so each activity starts in a new task.
 */
internal fun Context.startNewTask(intent: Intent) = startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

/**
 * Base of the actions that start at once, with nothing to fetch first.
 */
abstract class ImmediateAction : NotificationAction {
    override fun prepareAction(holder: NotificationComponentHolder): Completable = Completable.complete()
}

/**
 * Does nothing beyond the tap closing the notification.
 */
class DismissAction : ImmediateAction() {
    override fun executeAction(holder: NotificationComponentHolder) {}
}

/**
 * Stands for an action type this SDK does not know; it does nothing.
 */
class FallbackAction : ImmediateAction() {
    override fun executeAction(holder: NotificationComponentHolder) {}
}

/**
 * Opens the host app at its launcher activity.
 */
class AppAction : ImmediateAction() {
    override fun executeAction(holder: NotificationComponentHolder) {
        val context = holder.context
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: throw ActionException("No launch activity in ${context.packageName}", null)
        context.startNewTask(intent.putExtra(MESSAGE_ID_EXTRA, holder.notification.messageId))
    }
}

/**
 * Opens the given activity class of the host app.
 */
data class UserActivityAction(val activityName: String) : ImmediateAction() {
    override fun executeAction(holder: NotificationComponentHolder) {
        val context = holder.context
        context.startNewTask(Intent().setClassName(context, activityName)
                .putExtra(MESSAGE_ID_EXTRA, holder.notification.messageId))
    }
}

/**
 * Opens the app's rating page in the Cafe Bazaar store.
 */
class CafeBazaarRateAction : ImmediateAction() {
    override fun executeAction(holder: NotificationComponentHolder) {
        val context = holder.context
        context.startNewTask(Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=${context.packageName}"))
                .setPackage("com.farsitel.bazaar"))
    }
}

/**
 * Opens a URL in the app that views it.
 */
data class UrlAction(val url: String) : ImmediateAction() {
    override fun executeAction(holder: NotificationComponentHolder) {
        holder.context.startNewTask(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/**
 * Starts the intent that the message describes.
 */
data class IntentAction(
        val action: String,
        val data: String? = null,
        val packageName: String? = null,
        val extras: Map<String, String>? = null) : ImmediateAction() {
    override fun executeAction(holder: NotificationComponentHolder) {
        val intent = Intent(action)
        data?.let { intent.data = Uri.parse(it) }
        packageName?.let { intent.setPackage(it) }
        extras?.forEach { (key, value) -> intent.putExtra(key, value) }
        holder.context.startNewTask(intent)
    }
}

/**
 * Adapter of an action without fields: it reads any object and writes an empty one.
 */
abstract class EmptyActionJsonAdapter<T>(private val create: () -> T) : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T {
        reader.skipValue()
        return create()
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        writer.jsonValue(value?.let { emptyMap<String, Any>() })
    }
}

class DismissActionJsonAdapter(moshi: Moshi) : EmptyActionJsonAdapter<DismissAction>(::DismissAction)

class FallbackActionJsonAdapter(moshi: Moshi) : EmptyActionJsonAdapter<FallbackAction>(::FallbackAction)

class AppActionJsonAdapter(moshi: Moshi) : EmptyActionJsonAdapter<AppAction>(::AppAction)

class CafeBazaarRateActionJsonAdapter(moshi: Moshi) : EmptyActionJsonAdapter<CafeBazaarRateAction>(::CafeBazaarRateAction)

class UserActivityActionJsonAdapter(moshi: Moshi) : JsonAdapter<UserActivityAction>() {
    override fun fromJson(reader: JsonReader) =
            UserActivityAction(reader.readMessageObject().required("activity_name") as String)

    override fun toJson(writer: JsonWriter, value: UserActivityAction?) {
        writer.jsonValue(value?.let { mapOf("activity_name" to it.activityName) })
    }
}

class UrlActionJsonAdapter(moshi: Moshi) : JsonAdapter<UrlAction>() {
    override fun fromJson(reader: JsonReader) = UrlAction(reader.readMessageObject().required("url") as String)

    override fun toJson(writer: JsonWriter, value: UrlAction?) {
        writer.jsonValue(value?.let { mapOf("url" to it.url) })
    }
}

class IntentActionJsonAdapter(moshi: Moshi) : JsonAdapter<IntentAction>() {
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): IntentAction {
        val json = reader.readMessageObject()
        return IntentAction(json.required("action") as String, json["data"] as String?,
                json["package_name"] as String?, json["extras"] as Map<String, String>?)
    }

    override fun toJson(writer: JsonWriter, value: IntentAction?) {
        writer.jsonValue(value?.let {
            mapOf("action" to it.action, "data" to it.data, "package_name" to it.packageName, "extras" to it.extras)
        })
    }
}
