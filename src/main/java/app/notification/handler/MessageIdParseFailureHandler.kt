/*
 * Sends PARSE_FAILED for the map's message_id through the status reporter. The id must be a
 * String, otherwise the cast throws.
 */
package app.notification.handler

import app.notification.NotificationStatus

internal class MessageIdParseFailureHandler(
    private val handlerContext: NotificationHandlerContext
) : (Map<String, Any?>) -> Unit {
    override fun invoke(data: Map<String, Any?>) {
        handlerContext.statusReporter.reportStatusById(
            data["message_id"] as String, NotificationStatus.PARSE_FAILED)
    }
}
