package analytics.goal

import io.reactivex.functions.Function

/**
 * Narrows filtered goals to ButtonClickGoalData; other types throw ClassCastException.
 */
internal object GoalCastFunction : Function<Any, Any> {
  override fun apply(o: Any): Any {
    return o as ButtonClickGoalData
  }
}
