/*
 * Trace-logs a session flow update on fragment resume with the session id from the handler's store
 * and the fragment's name.
 */
package analytics.sessionflow

import app.analytics.SessionFragmentInfo
import app.log.Logger
import io.reactivex.functions.Action

class FragmentFlowLogAction(
    val session: FragmentFlowHandler,
    val fragment: SessionFragmentInfo
) : Action {
    override fun run() {
        Logger.trace("Session", "SessionFlow was updated due to fragment resume",
            "Session Id" to session.session.sessionIdStore.sessionId,
            "Fragment" to fragment.fragmentName)
    }

}
