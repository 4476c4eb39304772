package analytics.sessionflow

import analytics.goal.SessionFunnel
import java.util.concurrent.Callable

/**
 * Records [activityName] as the latest seen activity and resets the
 * groups of seen fragments.
 */
class ActivityPushTask(private val activityName: String) : Callable<Boolean> {
    override fun call(): Boolean {
        // Replaced rather than cleared, so fragment groups never carry across activities.
        SessionFunnel.fragmentFunnel = mutableMapOf()
        // Returns false when the name was already present, if activityFunnel is a set.
        return SessionFunnel.activityFunnel.add(activityName)
    }
}
