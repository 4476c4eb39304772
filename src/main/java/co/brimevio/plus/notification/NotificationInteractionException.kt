package co.brimevio.plus.notification

/**
 * A user interaction with a notification could not be tracked.
 */
class NotificationInteractionException(message: String, cause: Throwable?) : Exception(message, cause)
