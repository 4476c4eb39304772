package app.analytics

import android.app.Activity
import analytics.goal.SessionFunnel
import io.reactivex.functions.Predicate

/**
 * Passes every activity except the one reached last in the session funnel, so that resuming the
 * same activity again does not add it to the funnel twice.
 */
class ActivityExclusionFilter<T>(val activityFilter: SessionManager) : Predicate<Activity> {
    override fun test(activity: Activity): Boolean {
        // Compared by simple class name, so same-named activities in different packages also
        // match.
        return if (SessionFunnel.activityFunnel.isNotEmpty() &&
            (SessionFunnel.activityFunnel.last() == activity.javaClass.simpleName)
        ) {
            false
        } else {
            true
        }
    }
}
