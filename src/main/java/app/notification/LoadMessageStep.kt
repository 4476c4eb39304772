/*
 * Loads the cached message and ignores the Boolean input; a null result completes the Maybe empty.
 */
package app.notification

import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import io.reactivex.Maybe
import io.reactivex.functions.Function

class LoadMessageStep(val cache: NotificationCache): Function<Boolean, Maybe<NotificationMessage>> {
    override fun apply(it: Boolean): Maybe<NotificationMessage> {
        return Maybe.fromCallable(CachedMessageLoader(this))
    }
}
