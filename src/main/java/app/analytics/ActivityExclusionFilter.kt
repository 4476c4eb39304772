package app.analytics

import android.app.Activity
import analytics.goal.GoalRegistry
import io.reactivex.functions.Predicate

/**
 * Passes every activity except the one named first in the goal registry.
 */
class ActivityExclusionFilter<T>(val activityFilter: SessionManager) : Predicate<Activity> {
    override fun test(activity: Activity): Boolean {
        // Compared by simple class name, so same-named activities in different packages also
        // match.
        return if (GoalRegistry.goalNames.isNotEmpty() &&
            (GoalRegistry.goalNames.first() == activity.javaClass.simpleName)
        ) {
            false
        } else {
            true
        }
    }
}
