/*
 * Keeps only button-click goal keys of the given type that carry no fragment info.
 */
package analytics.goal

import io.reactivex.functions.Predicate

internal class ButtonGoalTypePredicate(private val goalType: String) : Predicate<GoalKey> {
    override fun test(t: GoalKey): Boolean {
        return t is ButtonClickGoalData && t.type == goalType && t.fragmentInfo == null
    }
}
