package app.log

/**
 * Receives every message that passes the logger's level filter.
 */
interface LogHandler {
    /**
     * Called once per message, and aggregate messages arrive through this same method.
     */
    fun handle(logMessage: Logger2.LogMessage)
}
