package analytics.sessionflow

import app.log.Logger
import io.reactivex.functions.Action

/**
 * Trace log written after a fragment's duration was updated.
 */
class FragmentDurationLogAction(val session: FragmentDurationHandler, val fragment: SessionFragmentInfo) : Action {
    override fun run() {
        Logger.trace("Session", "Fragment duration was updated in the sessionFlow",
            "Session Id" to session.session.sessionIdProvider.get(),
            "Fragment" to fragment.fragmentName)
    }

}
