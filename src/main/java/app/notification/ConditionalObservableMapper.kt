package app.notification

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ConditionalObservableMapper(
    val enabledSource: NotificationEnabledSource
) : Function<Boolean, Observable<Any>> {
    override fun apply(enabled: Boolean): Observable<Any> {
        // The enabled flag is not read; a new Observable is created on every emission, empty
        // when the loader gives no message.
        return Maybe.fromCallable<Any>(PendingNotificationLoader(this)).toObservable()
    }
}
