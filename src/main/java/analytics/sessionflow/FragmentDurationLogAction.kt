/*
 * Trace-logs a fragment duration update with the session id and the given fragment's name; the
 * class is visible only inside its module.
 */
package analytics.sessionflow

import app.analytics.SessionFragmentInfo
import app.log.Logger
import io.reactivex.functions.Action

internal class FragmentDurationLogAction(val session: FragmentFlowUpdater, val fragment: SessionFragmentInfo) : Action {
    override fun run() {
        Logger.trace("Session", "Fragment duration was updated in the sessionFlow",
            "Session Id" to session.session.sessionIdStore.sessionId,
            "Fragment" to fragment.fragmentName)
    }

}
