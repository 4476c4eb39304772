package analytics.goal

import io.reactivex.functions.Predicate

internal class GoalNamePredicate(private val goalName: String) : Predicate<GoalKey> {
    /**
     * Accepts only button goals of this type that are not tied to a fragment.
     */
    override fun test(t: GoalKey): Boolean {
        return t is ButtonClickGoalData && t.type == goalName && t.fragmentInfo == null
    }
}
