package app.log

import android.util.Log

/**
 * Prints each message to logcat under the tag "Brimevio", at the message's logcat level when one
 * is set, else at its own level.
 */
class LogcatHandler : LogHandler {
    override fun handle(logMessage: Logger2.LogMessage) {
        // secondaryLevel changes only the logcat priority. The when covers every LogLevel, so no
        // else branch is needed.
        val priority = when (logMessage.secondaryLevel ?: logMessage.level) {
            LogLevel.TRACE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
            LogLevel.WTF -> Log.ASSERT
        }
        // Tags a and b give the prefix "[a, b] ", and no tags give "[] ".
        val text = StringBuilder(logMessage.tags.joinToString(", ", "[", "] ")).append(logMessage.message)
        if (logMessage is Logger2.AggregateLogMessage) text.append(" (").append(logMessage.logs.size).append(" messages)")
        // Each logData entry goes on its own indented line, for example "\n  id: 7".
        logMessage.logData.forEach { text.append("\n  ").append(it.key).append(": ").append(it.value) }
        logMessage.throwable?.let { text.append('\n').append(Log.getStackTraceString(it)) }
        Log.println(priority, "Brimevio", text.toString())
    }
}
