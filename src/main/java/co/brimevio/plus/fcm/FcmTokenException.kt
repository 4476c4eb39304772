package co.brimevio.plus.fcm

/**
 * The FCM token could not be had.
 */
class FcmTokenException(message: String, cause: Throwable?) : Exception(message, cause)
