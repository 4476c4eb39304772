package co.brimevio.plus.messaging

/**
 * Wraps an error thrown while a message was handled.
 */
class MessageHandlingException(message: String, cause: Throwable) : Exception(message, cause)
