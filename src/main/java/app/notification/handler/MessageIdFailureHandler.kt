package app.notification.handler

import app.notification.NotificationStatus

/**
 * The message in the data map could not be parsed into a notification message, so its id is
 * reported with the parse failed status.
 */
internal class MessageIdFailureHandler(private val handlerContext: NotificationHandlerContext)
    : (Map<String, Any?>) -> Unit {
    /**
     * A null or non-String "message_id" throws here instead of being reported.
     */
    override fun invoke(data: Map<String, Any?>) {
        handlerContext.statusReporter.reportStatusById(
            data["message_id"] as String, NotificationStatus.PARSE_FAILED)
    }
}
