/*
 * Logs a failed activity-funnel update as an error, tagged with the current session id. An
 * AnalyticsException also adds its data pairs, while any other throwable adds none.
 */
package analytics.sessionflow

import app.log.Logger
import co.brimevio.plus.analytics.AnalyticsException
import io.reactivex.functions.Consumer

class ActivityFunnelErrorHandler(private val session: ActivitySessionStarter) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.error("Session", "Error trying to update activity funnel on new activity resume", error,
            "Session Id" to session.session.sessionIdStore.sessionId,
            *(error as? AnalyticsException)?.data ?: emptyArray()
        )
    }
}
