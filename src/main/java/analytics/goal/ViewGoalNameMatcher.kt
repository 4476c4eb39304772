package analytics.goal

import io.reactivex.functions.Predicate

/**
 * Matches the view goals of the activity of this simple name that are not in a fragment.
 */
internal class ViewGoalNameMatcher(private val activityName: String) : Predicate<GoalEvent> {
    /**
     * Fragment view goals never pass; viewGoalsByFragment serves those.
     */
    override fun test(t: GoalEvent): Boolean = t.activityClassName == activityName && t.goalFragmentInfo == null
}
