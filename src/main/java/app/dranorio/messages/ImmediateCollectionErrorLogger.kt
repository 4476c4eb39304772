package app.dranorio.messages

import app.log.LogLevel
import app.log.Logger

/**
 * Turns a failed immediate collection into a log entry; only the collector name is recorded, not
 * the throwable.
 */
internal class ImmediateCollectionErrorLogger(private val task: DataCollector.Task) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val entry = Logger.main.warn()
        entry.message("Immediate data collection failed for ${task.name}")
        entry.tag("Dranorio")
        // Kept as a warning in the main log, but printed to logcat only at debug level.
        entry.logcatLevel(LogLevel.DEBUG)
        entry.log()
    }
}
