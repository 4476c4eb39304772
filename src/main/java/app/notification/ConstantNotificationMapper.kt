package app.notification

import android.app.Notification
import j.a.y.e_2

/**
 * Replaces any emitted notification with [notification]
 */
class ConstantNotificationMapper(private val notification: Notification)
    : e_2<Notification, Notification> {
    /**
     * The incoming notification is ignored and the stored one is always emitted.
     */
    override fun a(it: Notification): Notification {
        return notification
    }
}
