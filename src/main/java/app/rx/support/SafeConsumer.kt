/*
 * Runs an optional value lambda as an RxJava Consumer. An Exception it throws goes to onError or
 * the log instead of propagating, and a null onNext makes accept do nothing.
 */
package app.rx.support

import app.log.Logger
import io.reactivex.functions.Consumer

internal class SafeConsumer<T>(
    private val onNext: ((T) -> Unit)?,
    private val onError: ((Throwable) -> Unit)?,
    private val tags: Array<out String>
) : Consumer<T> {
    override fun accept(t: T) {
        try {
            onNext?.invoke(t)
        } catch (exc: Exception) {
            // Without onError, the exception is logged under the tags; Throwables that are not
            // Exceptions are not caught.
            if (onError != null) {
                onError.invoke(exc)
            } else {
                Logger.instance.newErrorMessage().withTags(*tags).withThrowable(exc).log()
            }
        }
    }
}
