package co.brimevio.plus.notification

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.debug.command.MoshiProvider
import app.factory.AppSchedulers
import app.log.Logger
import app.notification.ClickResponseCallable
import app.notification.NotificationInteractionTracker
import app.notification.action.NotificationAction
import app.notification.action.NotificationComponentHolder
import app.notification.action.NotificationDependencies
import app.notification.action.NotificationTask
import co.brimevio.plus.notification.messages.downstream.NotificationMessageJsonAdapter
import io.reactivex.Completable

/**
 * Receives a tap on a notification or one of its buttons, or its dismissal: closes it where a
 * button was tapped, records the interaction and runs the tapped action.
 */
class NotificationActionService : Service() {

    lateinit var moshi: MoshiProvider
    lateinit var context: Context
    lateinit var notificationDependencies: NotificationDependencies
    lateinit var interactionTracker: NotificationInteractionTracker

    fun appContext(): Context = applicationContext

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        NotificationInitializer.getComponent(this).injectActionService(this)
        val extras = intent?.extras
        if (extras == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        Completable.defer {
            val message = NotificationMessageJsonAdapter(moshi.moshi).fromJson(extras.getString("notification")!!)!!
            val responseAction = extras.getString("response_action")
            Logger.info("Notification", "Notification $responseAction", "Message Id" to message.messageId,
                    "Button Id" to extras.getString("button_id"))
            interactionTracker.onInteraction(message, responseAction, extras.getString("button_id"))
            ClickResponseCallable(this, extras, message).call()
            val action = extras.getString("action")?.let { moshi.adapterFor(NotificationAction::class.java).fromJson(it) }
            if (action == null) {
                Completable.complete()
            } else {
                val holder = NotificationComponentHolder(message, context, moshi)
                action.prepareAction(holder).andThen(Completable.fromCallable(NotificationTask(action, holder)))
            }
        }.subscribeOn(AppSchedulers.ioScheduler)
                .doFinally { stopSelf(startId) }
                .subscribe({}, { Logger.warnWithThrowable("Notification", "Notification action failed", it) })
        return START_NOT_STICKY
    }
}
