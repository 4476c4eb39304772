package app.log

/**
 * Severity of a log message, lowest first: the logger drops messages below its level filter.
 */
enum class LogLevel { TRACE, DEBUG, INFO, WARN, ERROR, WTF }
