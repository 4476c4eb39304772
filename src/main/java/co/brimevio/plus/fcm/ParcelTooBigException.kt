package co.brimevio.plus.fcm

/**
 * Exception thrown when a parcel is too big.
 */
class ParcelTooBigException(message: String, e: Throwable?) : Exception(message, e)
