package app.ads.base

import j.a.y.d_2

/**
 * Turns an FCM error event into a thrown exception; other events pass silently.
 */
object ErrorRethrower : d_2<Any> {
    override fun d(t: Any) {
        val event = t as MessageEvent
        if (event is FcmErrorMessage)
            throw event.cause
    }
}
