package app.notification

import android.app.Notification
import app.errors.ErrorUtils
import io.reactivex.Single
import io.reactivex.functions.Function

class BuildErrorMapper2(private val pipeline: BuildPipeline): Function<Throwable, Single<Notification.Builder>> {
    override fun apply(it: Throwable): Single<Notification.Builder> {
        // Any pipeline failure is wrapped as a build exception carrying a description of the
        // cause.
        return Single.error(pipeline.handler.buildException(ErrorUtils.describe(it)))
    }
}
