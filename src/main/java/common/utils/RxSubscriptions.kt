package common.utils

import app.rx.support.FunctionAction
import app.rx.support.LoggingErrorConsumer
import app.rx.support.subscribeLogged
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Only onNext is given; everything else is left to subscribeLogged.
 */
fun <T> Observable<T>.subscribeSafe(onNext: (T) -> Unit): Disposable = subscribeLogged(onNext)

/**
 * Subscribes so that an error is logged with the tags; onComplete runs on success.
 */
fun Completable.subscribe(tags: Array<String>, onComplete: (() -> Unit)?): Disposable =
    subscribe(FunctionAction { onComplete?.invoke() }, LoggingErrorConsumer<Unit>(tags))
