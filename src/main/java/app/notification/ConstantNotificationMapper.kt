/*
 * Serves as an RxJava map function that ignores its argument, so the result never depends on the
 * upstream notification.
 */
package app.notification

import android.app.Notification
import io.reactivex.functions.Function

/**
 * Replaces any emitted notification with [notification]
 */
class ConstantNotificationMapper(private val notification: Notification)
    : Function<Notification, Notification> {
    override fun apply(it: Notification): Notification {
        return notification
    }
}
