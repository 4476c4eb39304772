package co.brimevio.plus.utils

/**
 * Wraps an error that reached the SDK's crash filter or a scheduler worker uncaught.
 */
class BrimevioUnhandledException(cause: Throwable) : Exception(cause)
