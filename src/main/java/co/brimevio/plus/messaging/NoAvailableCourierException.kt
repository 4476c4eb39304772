package co.brimevio.plus.messaging

/**
 * Thrown when no courier is available to register or send through.
 */
class NoAvailableCourierException : Exception("No courier is available")
