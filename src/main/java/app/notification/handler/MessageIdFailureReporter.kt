/*
 * Reports the message_id value of a data map with PARSE_FAILED status. A missing or non-string id
 * throws on the cast.
 */
package app.notification.handler

import app.notification.NotificationStatus

internal class MessageIdFailureReporter(
    private val handlerContext: NotificationHandlerContext
) : (Map<String, Any?>) -> Unit {
    override fun invoke(map: Map<String, Any?>) {
        handlerContext.statusReporter.reportStatusById(
            map["message_id"] as String, NotificationStatus.PARSE_FAILED)
    }
}
