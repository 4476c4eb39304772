/*
 * Creates a fresh Notification.Builder from the stored Android context each time it is called.
 */
package app.notification

import android.app.Notification
import java.util.concurrent.Callable

class CreateBuilderCallable(val context: NotificationContext): Callable<Notification.Builder> {
    override fun call(): Notification.Builder = Notification.Builder(context.context)
}
