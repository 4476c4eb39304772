package co.brimevio.plus.notification

/**
 * A notification build step took longer than its timeout.
 */
class NotificationStepTimeoutException(message: String, cause: Throwable?) : Exception(message, cause)
