/*
 * Trace-logs a successful activity-resume update with the session id and the name of the activity
 * now last in the session flow.
 */
package analytics.sessionflow

import app.log.Logger
import io.reactivex.functions.Action

class ActivityResumeLogAction(val handler: NotifActivityResumeHandler) : Action {
    override fun run() {
        Logger.trace("Session", "SessionFlow was updated due to activity resume",
            "Session Id" to handler.session.sessionIdStore.sessionId,
            "Last Activity" to handler.session.activities.last().name)
    }
}
