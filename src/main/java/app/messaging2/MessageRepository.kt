package app.messaging2

import io.reactivex.Completable

/**
 * Exposes an id and a retry count alongside sending a request.
 */
interface MessageRepository {
    fun send(request: MessageRequest): Completable
    fun getId(): String
    fun getRetryCount(): Int
}
