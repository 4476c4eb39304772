/*
 * Builds the final Notification from a configured builder only when called, so the build can run
 * inside a deferred stream.
 */
package app.notification

import android.app.Notification
import java.util.concurrent.Callable

class BuildNotificationCallable(val owner: FinalizeStep, val builder: Notification.Builder
) : Callable<Notification> {

    override fun call(): Notification = builder.build()
}
