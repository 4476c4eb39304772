/*
 * Accepts only RawDownstreamMessage inputs whose type equals the type given at construction.
 */
package app.messaging2

import app.messaging.upstream.RawDownstreamMessage
import io.reactivex.functions.Predicate

class MessageTypeFilter<T>(private val type: Int) : Predicate<T?> {
    override fun test(msg: T?): Boolean {
        msg as RawDownstreamMessage
        return msg.type == this.type
    }
}
