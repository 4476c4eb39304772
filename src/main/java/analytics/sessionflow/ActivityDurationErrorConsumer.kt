/*
 * Logs a warning, without the throwable itself, when an activity duration update fails, tagged
 * with the handler's session id.
 */
package analytics.sessionflow

import app.log.Logger
import co.brimevio.plus.analytics.AnalyticsException
import io.reactivex.functions.Consumer

class ActivityDurationErrorConsumer(val session: ActivityDurationHandler) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Logger.warn("Session", "Error trying to update activity duration in sessionFlow",
            *mutableListOf<Pair<String, Any?>>("Session Id" to session.session.sessionIdStore.sessionId)
            .apply {
                // Any other Throwable adds no extra pairs, so only the session id is logged.
                addAll((e as? AnalyticsException)?.data ?: arrayOf())
            }
            .toTypedArray())
    }

}
