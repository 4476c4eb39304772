/*
 * After a boot, schedules again the stored messages whose time is still ahead, and shows and
 * removes the rest at once.
 */
package app.notification

import app.log.Logger
import common.utils.subscribe
import java.util.Date

class RescheduleOnBootAction(val scheduler: NotificationPresenter) : (Boolean) -> Unit {

    override fun invoke(onBoot: Boolean) {
        // toList copies the values, so removeMessage can change the stored messages during the
        // loop.
        val messages = scheduler.config.messages.values.toList()

        for (message in messages) {
            // A null or past scheduledTime takes the else branch.
            if (message.scheduledTime?.after(Date()) == true) {
                scheduler.scheduleNotification(message).subscribe(arrayOf("Notification"), null)
            } else {
                scheduler.showNotification(message)
                scheduler.config.removeMessage(message)
            }
        }

        if (messages.isNotEmpty())
            Logger.info("Notification",
                    "${messages.size} notifications rescheduled on system boot")

    }
}
