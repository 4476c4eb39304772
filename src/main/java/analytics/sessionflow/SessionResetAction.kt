/*
 * Starts a fresh session by clearing the recorded activities, assigning a newly generated session
 * id and emptying the activity funnel.
 */
package analytics.sessionflow

import analytics.goal.SessionFunnel
import io.reactivex.functions.Action

class SessionResetAction(private val session: EventStore) : Action {
    override fun run() {
        session.activities.clear()
        session.sessionIdStore.sessionId = session.sessionIdGenerator.newSessionId()
        SessionFunnel.activityFunnel.clear()
    }
}
