/*
 * Lets a message through when the messenger's lifecycle is ready or ackRequired is false.
 */
package app.messaging2

import io.reactivex.functions.Predicate

class SendableMessageFilter<T>(private val store: UpstreamMessenger) : Predicate<T?> {
    override fun test(msg: T?): Boolean {
        msg as StoredMessage
        return store.lifecycleReady || !msg.ackRequired
    }
}
