/*
 * Runs the FINALIZE step, building the Notification from the builder; step failures go through
 * BuildErrorMapper, and a null step from the handler becomes an IllegalStateException.
 */
package app.notification

import android.app.Notification
import io.reactivex.Single
import io.reactivex.functions.Function

class FinalizeStep(val handler: NotificationContext): Function<Notification.Builder, Single<Notification>> {
    override fun apply(builder: Notification.Builder): Single<Notification> {
        return handler.runStep(
                buildStep = NotificationBuildStep.FINALIZE,
                task = Single.fromCallable(BuildNotificationCallable(this, builder)),
                doOnStart = null
        )?.onErrorResumeNext(BuildErrorMapper<Notification.Builder, Notification>(this))
                ?:run {
                    // The only way to reach this is runStep returning null, since
                    // onErrorResumeNext always returns a Single.
                    Single.error(IllegalStateException("Cannot continue notification building due to failure in finalize step "))
                }
    }
}
