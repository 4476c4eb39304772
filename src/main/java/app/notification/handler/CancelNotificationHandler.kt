/*
 * Handles a cancel message for a scheduled notification. It cancels the alarm tied to the
 * message's wrapper id, removes that id from the store's scheduled notifications, and logs both
 * steps. It runs with the notification controller as receiver, so context and notificationStore
 * come from it.
 */
package app.notification.handler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.log.Logger
import co.brimevio.plus.notification.ScheduledNotificationReceiver
import co.brimevio.plus.notification.messages.downstream.CancelNotificationMessage

internal class CancelNotificationHandler(
    private val handlerContext: NotificationHandlerContext)
    : (CancelNotificationMessage) -> Unit {

    override fun invoke(message: CancelNotificationMessage) {
        with (handlerContext.notificationCtrl) {
            // Cancel scheduled notification
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            // Cancel only matches the alarm if the request code, wrapperId.hashCode(), and an
            // intent for ScheduledNotificationReceiver equal those used when it was scheduled. Two
            // wrapper ids with the same hash code would share one PendingIntent.
            val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    message.wrapperId.hashCode(),
                    Intent(context, ScheduledNotificationReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            // alarmManager is null when the service lookup does not give an AlarmManager; then
            // only the store entry is removed.
            alarmManager?.cancel(pendingIntent)

            // Remove notification from store
            notificationStore.run {
                scheduledNotifications.remove(message.wrapperId)
                Logger.debug("Notification", "Scheduled notification removed from store",
                    "Wrapper Id" to message.wrapperId,
                    "Store Size" to scheduledNotifications.size)
            }

            Logger.debug(
                "Notification",
                "Scheduled notification canceled",
                "Wrapper Id" to message.wrapperId
            )
        }
    }
}
