package app.notification

import app.core.AppState
import app.debug.command.MoshiProvider
import app.debug.command.BrimevioConfig
import app.utils.days
import co.brimevio.plus.notification.messages.downstream.NotificationMessage

class NotificationErrorTracker constructor(
        private val brimevioConfig: BrimevioConfig,
        brimevioStorage: AppState,
        moshi: MoshiProvider) {

    /**
     * Entries expire after ERROR_STATS_EXPIRY, so counts for a message older than three days start
     * again from zero.
     */
    internal val errorStatsStore = brimevioStorage.createStoredMap(
            "notif_error_stats", NotificationErrorStats::class.java,
            NotificationErrorStats.Adapter(moshi.moshi), ERROR_STATS_EXPIRY)

    /**
     * Gets statistical information stored for [message]
     */
    fun getStatsFor(message: NotificationMessage): NotificationErrorStats {
        // An unknown message id yields fresh empty stats rather than null, so callers can always
        // increment.
        return errorStatsStore.get(message.messageId) ?: NotificationErrorStats()
    }

    /**
     * Increments the error count for the specified error type
     */
    fun incrementErrorCount(message: NotificationMessage, error: ResourceErrorType) {
        val stats = getStatsFor(message).apply {
            val count = resourceErrors[error] ?: 0
            resourceErrors[error] = count + 1
        }
        // Writing back is required; the incremented stats object is not persisted until put.
        errorStatsStore.put(message.messageId, stats)
    }


    /**
     * Increments the error count for the specified build reason
     */
    fun incrementReasonCount(message: NotificationMessage, reason: NotificationBuildStep) {
        val stats = getStatsFor(message).apply {
            val count = buildStepErrors[reason] ?: 0
            buildStepErrors[reason] = count + 1
        }
        errorStatsStore.put(message.messageId, stats)
    }

    /**
     * Determines whether the maximum number of attempts at building the notification
     * step specified by the [step] parameter has been reached.
     */
    fun isBuildStepAttemptAllowed(messageId: String, step: NotificationBuildStep): Boolean {
        // A negative configured value means no value was configured
        var maxAttempts: Int? = brimevioConfig.getInteger("notif_build_step_max_attempts_${brimevioConfig.moshi.adapterFor(NotificationBuildStep::class.java).toJsonValue(step)}", -1)
                ?.takeIf { it >= 0 }

        // Fallback limits per step apply only when no non-negative value is configured; a
        // configured 0 forbids no attempt but is still honoured as the limit.
        if (maxAttempts == null) {
            maxAttempts = when (step) {
                NotificationBuildStep.SOUND_DOWNLOAD -> 3
                NotificationBuildStep.SMALL_ICON -> 4
                NotificationBuildStep.ICON -> 5
                NotificationBuildStep.IMAGE -> 5
                NotificationBuildStep.BACKGROUND_IMAGE -> 6
                NotificationBuildStep.DIALOG_ICON -> 4
                NotificationBuildStep.CONTENT -> 4
                NotificationBuildStep.UNKNOWN -> 3
                else -> 2
            }
        }

        // Parses as "(count ?: 0) >= maxAttempts", so this returns true once the limit is reached,
        // despite the method name; for SOUND_DOWNLOAD with 3 recorded errors and the default 3,
        // the result is true.
        return errorStatsStore.get(messageId)?.buildStepErrors?.get(step) ?: 0 >= maxAttempts
    }

    companion object {
        val ERROR_STATS_EXPIRY = 3L.days
    }
}
