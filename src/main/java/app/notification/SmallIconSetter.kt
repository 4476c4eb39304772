/*
 * Sets the notification builder's small icon from the resources of the notification's context.
 */
package app.notification

import android.app.Notification

internal class SmallIconSetter(
    private val factory: NotificationActionMapper,
    private val builder: Notification.Builder
) : () -> Unit {
    override fun invoke() {
        val context = factory.value.context

        // Prefers a drawable named brimevio_ic_empty from the host app's resources.
        builder.setSmallIcon(
                context.resources.getIdentifier("brimevio_ic_empty", "drawable", context.packageName)
                        .let {
                            // getIdentifier gives 0 when no such drawable exists, so the
                            // application's own icon from applicationInfo is used instead.
                            if (it <= 0) context.applicationInfo.icon else it
                        }
        )
    }
}
