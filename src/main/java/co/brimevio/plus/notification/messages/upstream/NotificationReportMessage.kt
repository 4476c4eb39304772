package co.brimevio.plus.notification.messages.upstream

import app.messaging2.AbstractUpstreamMessage
import app.notification.NotificationBuildStep
import app.notification.ResourceErrorType
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.Completable

/**
 * Reports the outcome of notification [notificationId] with its error counts and the build steps
 * given up on.
 */
class NotificationReportMessage(
        val notificationId: String,
        val status: Int,
        val errorReasons: Map<NotificationBuildStep, Int>?,
        val buttonErrors: Map<ResourceErrorType, Int>?,
        val appDisables: List<NotificationBuildStep>?,
        val token: String) : AbstractUpstreamMessage(TYPE_ID) {

    override fun createCompletable(): Completable = Completable.complete()

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        val stepAdapter = moshi.adapter(NotificationBuildStep::class.java)
        val errorAdapter = moshi.adapter(ResourceErrorType::class.java)
        writer.jsonValue(mapOf("message_id" to notificationId, "status" to status,
                "error_reasons" to errorReasons?.mapKeys { stepAdapter.toJsonValue(it.key) },
                "button_errors" to buttonErrors?.mapKeys { errorAdapter.toJsonValue(it.key) },
                "app_disables" to appDisables?.map { stepAdapter.toJsonValue(it) },
                "token" to token).filterValues { it != null })
    }

    companion object {
        const val TYPE_ID = 8
    }
}
