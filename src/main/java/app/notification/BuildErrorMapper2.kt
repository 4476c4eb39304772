package app.notification

import android.app.Notification
import io.reactivex.Single
import io.reactivex.functions.Function

class BuildErrorMapper2(private val pipeline: BuildPipeline): Function<Throwable, Single<Notification.Builder>> {
    override fun apply(it: Throwable): Single<Notification.Builder> {
        // Any pipeline failure is wrapped as a build exception with that single cause.
        return Single.error(NotificationContext.buildException(pipeline.context, listOf(it)))
    }
}
