package co.brimevio.plus.notification

/**
 * A notification's custom sound could not be played.
 */
class NotificationSoundException(message: String, cause: Throwable?) : Exception(message, cause)
