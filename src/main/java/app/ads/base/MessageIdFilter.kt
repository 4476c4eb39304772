package app.ads.base

import com.google.firebase.messaging.RemoteMessage
import io.reactivex.functions.Predicate

/**
 * Passes only events whose id matches the message's id; non-MessageEvent items fail the
 * cast.
 */
class MessageIdFilter<T>(private val message: RemoteMessage) : Predicate<T> {
    override fun test(t: T): Boolean {
        return (t as MessageEvent).messageId == this.message.messageId
    }
}
