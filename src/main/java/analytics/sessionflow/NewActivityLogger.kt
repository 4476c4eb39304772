/*
 * Logs at debug level that a new activity was reached, giving the session id and the most recent
 * name in the activity funnel.
 */
package analytics.sessionflow

import analytics.goal.SessionFunnel
import app.log.Logger
import io.reactivex.functions.Action

class NewActivityLogger(private val session: ActivitySessionStarter) : Action {
    override fun run() {
        Logger.debug("Session", "Reached a new activity in session",
            "Session Id" to session.session.sessionIdStore.sessionId,
            "Activity" to SessionFunnel.activityFunnel.last()
        )
    }
}
