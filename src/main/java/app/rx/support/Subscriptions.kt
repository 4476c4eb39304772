package app.rx.support

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Subscribes so that neither an exception in onNext nor an error of the stream escapes: each goes
 * to onError when given, else it is logged with the tags.
 */
fun <T> Observable<T>.subscribeLogged(
    onNext: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    vararg tags: String
): Disposable = subscribe(SafeConsumer(onNext, onError, tags), onError?.let { FunctionConsumer(it) } ?: LoggingErrorConsumer<T>(tags))

/**
 * Single has no onError parameter here, so its errors are always logged with the tags.
 */
fun <T> Single<T>.subscribeLogged(vararg tags: String, onSuccess: (T) -> Unit): Disposable =
    subscribe(SafeConsumer(onSuccess, null, tags), LoggingErrorConsumer<T>(tags))

/**
 * An empty Maybe completes without calling either consumer.
 */
fun <T> Maybe<T>.subscribeLogged(vararg tags: String, onSuccess: (T) -> Unit): Disposable =
    subscribe(SafeConsumer(onSuccess, null, tags), LoggingErrorConsumer<T>(tags))
