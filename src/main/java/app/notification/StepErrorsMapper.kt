package app.notification

import android.app.Notification
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Emits the notification builder if no build errors occurred, otherwise fails with a build exception
 */
class StepErrorsMapper(
        private val owner: NotificationActionMapper,
        private val builder: Notification.Builder)
    : Function<List<Exception>, Single<Notification.Builder>> {

    /**
     * All collected errors go into one build exception together with the owner's source, so no
     * single failure is dropped.
     */
    override fun apply(errors: List<Exception>): Single<Notification.Builder> {
        // An empty error list means every build step succeeded.
        if (errors.isEmpty())
            return Single.just(builder)
        else
            return Single.error(NotificationContext.buildException(owner.source, errors))
    }
}
