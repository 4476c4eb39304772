package analytics.goal

import analytics.findView
import android.app.Activity
import io.reactivex.functions.Function

/**
 * Maps a [GoalEvent] to the result of looking it up in the given [activity].
 */
class ActivityViewGoalMapper(private val activity: Activity) :
  Function<Any, Any> {
  /**
   * Casts the input to GoalEvent and returns what findView gives for that activity.
   */
  override fun apply(o: Any): Any {
    val activityViewGoal = o as GoalEvent
    return activityViewGoal.findView(activity)
  }
}
