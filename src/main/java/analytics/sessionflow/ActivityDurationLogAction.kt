/*
 * Trace-logs a completed activity duration update with the session id and the name and duration of
 * the last recorded activity.
 */
package analytics.sessionflow

import app.log.Logger
import io.reactivex.functions.Action

class ActivityDurationLogAction(val session: ActivityDurationHandler) : Action {
    override fun run() {
        Logger.trace("Session", "Activity duration was updated in the sessionFlow",
            "Session Id" to session.session.sessionIdStore.sessionId,
            "Activity" to session.session.activities.last().name,
            "Duration" to session.session.activities.last().duration)
    }

}
