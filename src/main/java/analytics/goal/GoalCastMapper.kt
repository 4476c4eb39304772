package analytics.goal

import io.reactivex.functions.Function

/**
 * Simple cast mapper to cast in a function
 */
internal object GoalCastMapper : Function<GoalKey, ButtonGoal> {
    /**
     * Throws ClassCastException for any key that is not a ButtonGoal, so filter keys before
     * mapping.
     */
    override fun apply(t: GoalKey): ButtonGoal {
        return t as ButtonGoal
    }
}
