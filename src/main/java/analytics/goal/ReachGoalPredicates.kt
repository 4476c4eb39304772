package analytics.goal

import app.analytics.SessionFragmentInfo
import io.reactivex.functions.Predicate

/**
 * Only [ActivityReachGoalData]s of the activity of this simple name pass the filter.
 */
internal class ActivityReachGoalPredicate(private val activityName: String) : Predicate<GoalData> {
    /**
     * Simple names are compared, so same-named activities in different packages share goals.
     */
    override fun test(goal: GoalData): Boolean = goal is ActivityReachGoalData && goal.activityClassName == activityName
}

/**
 * Only [FragmentReachGoalData]s with matching activity, fragment id and fragment name pass the filter.
 */
internal class FragmentReachGoalPredicate(private val info: SessionFragmentInfo) : Predicate<GoalData> {
    override fun test(goal: GoalData): Boolean = goal is FragmentReachGoalData &&
            goal.activityClassName == info.activityName && goal.fragmentInfo.matches(info)
}
