/*
 * Logs a failed session flow update on activity resume at error level, with the throwable. The
 * entry is tagged with the session id plus the data pairs of any AnalyticsException.
 */
package analytics.sessionflow

import app.log.Logger
import co.brimevio.plus.analytics.AnalyticsException
import io.reactivex.functions.Consumer

class ActivityResumeErrorConsumer(val session : NotifActivityResumeHandler) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Logger.error("Session", "Error trying to update session flow on activity resume", e,
            *mutableListOf<Pair<String, Any?>>("Session Id" to session.session.sessionIdStore.sessionId)
            .apply {
                addAll((e as? AnalyticsException)?.data ?: arrayOf())
            }
            .toTypedArray())
    }

}
