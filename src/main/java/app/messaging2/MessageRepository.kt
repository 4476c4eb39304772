package app.messaging2

/**
 * Exposes an id and a retry count alongside observing a request.
 */
interface MessageRepository {
    fun observe(request: MessageRequest): j.a.a
    fun getId(): String
    fun getRetryCount(): Int
}
