/*
 * Sends a status report for a message upstream, attaching the error statistics gathered for that
 * message id and then discarding them. Empty reason or type counts are sent as null rather than as
 * empty values.
 */
package app.notification

import app.core.RandomUtils
import app.messaging2.UpstreamMessenger
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import co.brimevio.plus.notification.messages.upstream.NotificationReportMessage

class NotificationReporter(private val postOffice: UpstreamMessenger,
                           private val notificationErrorHandler: NotificationErrorTracker) {
    fun reportStatus(message: NotificationMessage, status: NotificationStatus){
        reportStatusById(message.messageId, status)
    }

    fun reportStatusById(messageId: String, status: NotificationStatus){
        val reportMessage = NotificationReportMessage(
                notificationId = messageId,
                status = status.statusCode,
                errorReasons = notificationErrorHandler.errorStatsStore[messageId]?.reasonCounts?.takeIf { it.isNotEmpty() },
                buttonErrors = notificationErrorHandler.errorStatsStore[messageId]?.typeCounts?.takeIf { it.isNotEmpty() },
                appDisables = (notificationErrorHandler.errorStatsStore[messageId]?.reasonCounts?.keys
                        ?.filter { notificationErrorHandler.isBuildStepAttemptAllowed(messageId, it) }
                        ?: emptyList())
                        .takeIf { it.isNotEmpty() },
                token = RandomUtils.randomString(5)
        )
        // Because the stats are removed after sending, each report carries only the stats
        // collected since the previous report for the same id.
        postOffice.prepareAndSend(reportMessage)
        notificationErrorHandler.errorStatsStore.remove(messageId)
    }
}
