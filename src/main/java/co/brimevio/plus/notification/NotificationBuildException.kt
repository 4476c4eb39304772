package co.brimevio.plus.notification

/**
 * A notification could not be built; the first of the step errors is the cause.
 */
class NotificationBuildException(message: String, causes: List<Throwable>) : Exception(message, causes.firstOrNull())
