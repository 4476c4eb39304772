package co.brimevio.plus.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log.Logger

/**
 * Shows a scheduled notification when its alarm fires.
 */
class ScheduledNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val presenter = NotificationInitializer.getComponent(context).notificationCtrl
        val wrapperId = intent.getStringExtra(EXTRA_WRAPPER_ID)
        val message = presenter.notificationStore.scheduledNotifications.remove(wrapperId)
        if (message == null) {
            Logger.warn("Notification", "Scheduled notification not in store", "Wrapper Id" to wrapperId)
        } else {
            presenter.showNotification(message)
        }
    }

    companion object {
        const val EXTRA_WRAPPER_ID = "wrapper_id"
    }
}
