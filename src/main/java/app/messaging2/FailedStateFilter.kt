/*
 * Accepts a StoredMessage only when its state is UpstreamMessageState.Failed; a null or
 * non-StoredMessage input fails the cast.
 */
package app.messaging2

import co.brimevio.plus.messaging.UpstreamMessageState
import io.reactivex.functions.Predicate

object FailedStateFilter : Predicate<Any?> {
    override fun test(msg: Any?): Boolean {
        (msg as StoredMessage).state.let {
            if (it is UpstreamMessageState.Failed) {
                return true
            }
        }
        return false
    }
}
