package util.rx

import app.rx.support.subscribeLogged
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable

/**
 * Runs the block on success; errors are logged.
 */
fun <T> Maybe<T>.onEvent(block: (T) -> Unit): Disposable = subscribeLogged(block)
