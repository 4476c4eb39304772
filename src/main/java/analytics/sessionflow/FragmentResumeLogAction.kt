/*
 * Debug-logs that a new fragment was reached in the session, with the session id and the fragment
 * name.
 */
package analytics.sessionflow

import app.analytics.SessionFragmentInfo
import app.log.Logger
import io.reactivex.functions.Action

class FragmentResumeLogAction(val session: FragmentResumeHandler,
    val fragment: SessionFragmentInfo
) : Action {
    override fun run() {
            Logger.debug("Session", "Reached a new fragment in session",
                "Session Id" to session.session.sessionIdStore.sessionId,
                "Fragment" to fragment.fragmentName)
    }
}
