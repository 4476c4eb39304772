package common.utils

import app.rx.support.subscribeLogged
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.subscribeSafe(onNext: (T) -> Unit): Disposable = subscribeLogged(onNext)
