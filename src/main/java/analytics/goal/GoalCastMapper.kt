package analytics.goal

import io.reactivex.functions.Function

/**
 * Simple cast mapper to cast in a function
 */
internal object GoalCastMapper : Function<GoalKey, ButtonClickGoalData> {
    /**
     * Throws ClassCastException for any key that is not a ButtonClickGoalData, so filter keys before
     * mapping.
     */
    override fun apply(t: GoalKey): ButtonClickGoalData {
        return t as ButtonClickGoalData
    }
}
