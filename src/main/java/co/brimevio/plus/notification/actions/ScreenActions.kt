package co.brimevio.plus.notification.actions

import android.content.Intent
import app.notification.action.NotificationAction
import app.notification.action.NotificationComponentHolder
import co.brimevio.plus.messages.downstream.readMessageObject
import co.brimevio.plus.messages.downstream.required
import co.brimevio.plus.notification.messages.downstream.NotificationButton
import co.brimevio.plus.notification.messages.downstream.NotificationButtonJsonAdapter
import co.brimevio.plus.notification.messages.downstream.NotificationMessageJsonAdapter
import co.brimevio.plus.notification.ui.PopupDialogActivity
import co.brimevio.plus.notification.ui.WebViewActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.Completable

/**
 * Shows a popup dialog with a title, a text, an image and buttons that run their own actions.
 */
data class DialogAction(
        val title: String? = null,
        val content: String? = null,
        val imageUrl: String? = null,
        val buttons: List<NotificationButton> = emptyList()) : ImmediateAction() {
    override fun executeAction(holder: NotificationComponentHolder) {
        val intent = Intent(holder.context, PopupDialogActivity::class.java)
                .putExtra("action", holder.moshi.adapterFor(NotificationAction::class.java).toJson(this))
                .putExtra("notification", NotificationMessageJsonAdapter(holder.moshi.moshi).toJson(holder.notification))
        holder.context.startNewTask(intent)
    }
}

/**
 * Shows a web page in the SDK's web view screen.
 */
data class WebViewAction(val url: String) : ImmediateAction() {
    override fun executeAction(holder: NotificationComponentHolder) = openWebView(holder, url)
}

/**
 * Downloads an APK and asks the user to install it.
 */
data class DownloadAppAction(val url: String, val packageName: String? = null) : NotificationAction {
    override fun prepareAction(holder: NotificationComponentHolder) = downloadAndInstall(holder, url, packageName)

    /**
     * The installer starts once the download is done, in [prepareAction].
     */
    override fun executeAction(holder: NotificationComponentHolder) {}
}

/**
 * Downloads and installs an APK, then shows a web page.
 */
data class DownloadAndWebViewAction(val url: String, val webUrl: String, val packageName: String? = null)
    : NotificationAction {
    override fun prepareAction(holder: NotificationComponentHolder) = downloadAndInstall(holder, url, packageName)

    override fun executeAction(holder: NotificationComponentHolder) = openWebView(holder, webUrl)
}

private fun openWebView(holder: NotificationComponentHolder, url: String) =
        holder.context.startNewTask(Intent(holder.context, WebViewActivity::class.java).putExtra("url", url))

/**
 * Deferred, so a missing notification component fails the returned Completable.
 */
private fun downloadAndInstall(holder: NotificationComponentHolder, url: String, packageName: String?) =
        Completable.defer { holder.notifComponent.notificationInstaller.downloadAndInstall(url, packageName) }

class DialogActionJsonAdapter(moshi: Moshi) : JsonAdapter<DialogAction>() {
    private val buttonAdapter = NotificationButtonJsonAdapter(moshi)

    override fun fromJson(reader: JsonReader): DialogAction {
        val json = reader.readMessageObject()
        return DialogAction(json["title"] as String?, json["content"] as String?, json["image_url"] as String?,
                (json["buttons"] as List<*>?).orEmpty().map { buttonAdapter.fromJsonValue(it)!! })
    }

    override fun toJson(writer: JsonWriter, value: DialogAction?) {
        writer.jsonValue(value?.let {
            mapOf("title" to it.title, "content" to it.content, "image_url" to it.imageUrl,
                    "buttons" to it.buttons.map(buttonAdapter::toJsonValue))
        })
    }
}

class WebViewActionJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewAction>() {
    override fun fromJson(reader: JsonReader) = WebViewAction(reader.readMessageObject().required("url") as String)

    override fun toJson(writer: JsonWriter, value: WebViewAction?) {
        writer.jsonValue(value?.let { mapOf("url" to it.url) })
    }
}

class DownloadAppActionJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadAppAction>() {
    override fun fromJson(reader: JsonReader): DownloadAppAction {
        val json = reader.readMessageObject()
        return DownloadAppAction(json.required("url") as String, json["package_name"] as String?)
    }

    override fun toJson(writer: JsonWriter, value: DownloadAppAction?) {
        writer.jsonValue(value?.let { mapOf("url" to it.url, "package_name" to it.packageName) })
    }
}

class DownloadAndWebViewActionJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadAndWebViewAction>() {
    override fun fromJson(reader: JsonReader): DownloadAndWebViewAction {
        val json = reader.readMessageObject()
        return DownloadAndWebViewAction(json.required("url") as String, json.required("web_url") as String,
                json["package_name"] as String?)
    }

    override fun toJson(writer: JsonWriter, value: DownloadAndWebViewAction?) {
        writer.jsonValue(value?.let { mapOf("url" to it.url, "web_url" to it.webUrl, "package_name" to it.packageName) })
    }
}
