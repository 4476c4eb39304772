package co.brimevio.plus.notification.ui

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.debug.command.MoshiProvider
import app.factory.AppSchedulers
import app.log.Logger
import app.messaging2.UpstreamMessenger
import app.notification.action.NotificationAction
import app.notification.action.NotificationComponentHolder
import app.notification.action.NotificationComponentHolder.NotificationComponentProvider
import app.notification.action.NotificationDependencies
import app.notification.action.NotificationTask
import co.brimevio.plus.notification.actions.DialogAction
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import co.brimevio.plus.notification.messages.downstream.NotificationMessageJsonAdapter
import co.brimevio.plus.utils.FileDownloader
import com.miterel.myapplication.R
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The popup of a dialog notification action: its title, text and image, and one button per
 * button of the action, which runs that button's action and closes the popup.
 */
class PopupDialogActivity : Activity() {
    lateinit var moshi: MoshiProvider
    lateinit var notificationDependencies: NotificationDependencies
    lateinit var messenger: UpstreamMessenger
    lateinit var fileDownloader: FileDownloader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationComponentProvider().injectPopupDialog(this)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.brimevio_popup_dialog)
        val action = moshi.adapterFor(NotificationAction::class.java)
                .fromJson(intent.getStringExtra("action")!!) as DialogAction
        val message = NotificationMessageJsonAdapter(moshi.moshi).fromJson(intent.getStringExtra("notification")!!)!!
        showText(R.id.brimevio_popup_title, action.title)
        showText(R.id.brimevio_popup_content, action.content)
        action.imageUrl?.let { showImage(it) }
        val buttons = findViewById<LinearLayout>(R.id.brimevio_popup_buttons)!!
        action.buttons.forEach { button ->
            buttons.addView(Button(this).apply {
                text = button.text
                setOnClickListener { runAction(button.action, message) }
            })
        }
    }

    private fun showText(id: Int, text: String?) {
        findViewById<TextView>(id)!!.apply {
            this.text = text
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The download blocks, so it runs on the IO thread; a missing image leaves the view hidden.
     */
    private fun showImage(url: String) {
        val image = findViewById<ImageView>(R.id.brimevio_popup_image)!!
        Maybe.fromCallable<Bitmap> { fileDownloader.download(url) }
                .subscribeOn(AppSchedulers.ioScheduler)
                .subscribe({ bitmap ->
                    runOnUiThread {
                        image.setImageBitmap(bitmap)
                        image.visibility = View.VISIBLE
                    }
                }, { Logger.warn("Notification", "Dialog image download failed", it, "Url" to url) })
    }

    private fun runAction(action: NotificationAction, message: NotificationMessage) {
        val holder = NotificationComponentHolder(message, applicationContext, moshi)
        action.prepareAction(holder)
                .andThen(Completable.fromCallable(NotificationTask(action, holder)))
                .subscribe({}, { Logger.error("Notification", "Dialog button action failed", it, "Message Id" to message.messageId) })
        finish()
    }
}
