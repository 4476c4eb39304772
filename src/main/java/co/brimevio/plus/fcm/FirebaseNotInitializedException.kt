package co.brimevio.plus.fcm

/**
 * Thrown by a command handler that needs Firebase before it is set up.
 */
class FirebaseNotInitializedException(message: String = "Firebase is not initialized") : Exception(message)
