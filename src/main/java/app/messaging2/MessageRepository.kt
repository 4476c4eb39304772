package app.messaging2

import io.reactivex.Completable

/**
 * Exposes an id and a retry count alongside observing a request.
 */
interface MessageRepository {
    fun observe(request: MessageRequest): Completable
    fun getId(): String
    fun getRetryCount(): Int
}
