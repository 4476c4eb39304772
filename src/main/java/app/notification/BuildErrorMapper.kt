/*
 * Turns any upstream error into a failed Single carrying a NotificationBuildException that wraps
 * just that one error.
 */
package app.notification

import io.reactivex.Single
import io.reactivex.functions.Function

class BuildErrorMapper<T, R>(val owner: FinalizeStep) : Function<Throwable, Single<R>> {

    override fun apply(e: Throwable): Single<R> =
            Single.error(NotificationContext.buildException(owner.handler, listOf(e)))
}
