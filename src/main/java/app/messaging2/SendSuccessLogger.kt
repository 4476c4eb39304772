/*
 * Fills an aggregate log entry for successful sends with the parcel count, the parcel ids and the
 * total number of messages.
 */
package app.messaging2

import app.log.Logger2.AggregateLogMessage

object SendSuccessLogger : (AggregateLogMessage) -> Unit {
    override fun invoke(logMessage: AggregateLogMessage) {
        logMessage.withMessage("${logMessage.logs.size} Parcels successfully sent")
        logMessage.withData("Parcel Ids", logMessage.logs.map { it.data["Id"] })
        logMessage.withData("Total Messages", logMessage.logs.sumBy {
            // Entries without an Int Message Count add 0, e.g. counts of 3, missing and 2 sum to
            // 5.
            it.data["Message Count"] as? Int ?: 0
        })
        logMessage.withData("Total Messages", logMessage.logs.sumBy {
            it.data["Message Count"] as? Int ?: 0
        })
    }

}
