package co.brimevio.plus.notification.actions

/**
 * Thrown when a notification action cannot run.
 */
class ActionException(message: String, cause: Throwable?) : Exception(message, cause)
