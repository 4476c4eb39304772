package analytics.goal

import io.reactivex.functions.Function

/**
 * Casts each stream element to ButtonClickGoalData, throwing ClassCastException on other types.
 */
internal object GoalCastFunction : Function<Any, ButtonClickGoalData> {
  override fun apply(o: Any): ButtonClickGoalData {
    return o as ButtonClickGoalData
  }
}
