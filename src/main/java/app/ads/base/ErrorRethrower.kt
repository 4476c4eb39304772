/*
 * Rethrows the cause carried by an FcmErrorMessage; other message events pass silently.
 */
package app.ads.base

import io.reactivex.functions.Consumer

object ErrorRethrower : Consumer<Any> {
    override fun accept(t: Any) {
        val event = t as MessageEvent
        if (event is FcmErrorMessage)
            throw event.cause
    }
}
