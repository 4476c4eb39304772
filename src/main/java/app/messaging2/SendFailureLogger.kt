/*
 * Fills an aggregate log entry for failed parcel sends with the given reason, the parcel ids and
 * the summed message counts.
 */
package app.messaging2

import app.log.Logger2.AggregateLogMessage

class SendFailureLogger(private val reason: String) : (AggregateLogMessage) -> Unit {
    override fun invoke(logMessage: AggregateLogMessage) {
        logMessage.withMessage("Parcel sending failed for ${logMessage.logs.size} parcels with $reason")
        // Only the first log's error is attached, and logs[0] requires at least one entry.
        logMessage.logs[0].error?.let { throwable ->
            logMessage.withThrowable(throwable)
        }
        logMessage.withData("Parcel Ids", logMessage.logs.map { it.data["Id"] })
        logMessage.withData("Total Messages", logMessage.logs.sumBy {
            it.data["Message Count"] as? Int ?: 0
        })
    }
}
