package util.rx

import app.rx.support.subscribeLogged
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Runs the block on success; errors are logged.
 */
fun <T> Maybe<T>.onEvent(block: (T) -> Unit): Disposable = subscribeLogged(onSuccess = block)

/**
 * The tags are spread as varargs after onNext and a null onError.
 */
fun <T> Observable<T>.subscribeLogged(tags: Array<String>, onNext: ((T) -> Unit)?): Disposable =
    subscribeLogged(onNext, null, *tags)

/**
 * A null onSuccess still subscribes, and the value is dropped.
 */
fun <T> Single<T>.subscribeLogged(tags: Array<String>, onSuccess: ((T) -> Unit)?): Disposable =
    subscribeLogged(*tags) { onSuccess?.invoke(it) }
