package utils.rx

import app.rx.support.subscribeLogged
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Every parameter is optional, and the tags come last as varargs, so pass them after both
 * callbacks.
 */
fun <T> Observable<T>.subscribeSafely(
    onNext: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    vararg tags: String
): Disposable = subscribeLogged(onNext, onError, *tags)
