package analytics.goal

import app.analytics.SessionFragmentInfo
import io.reactivex.functions.Predicate

/**
 * Only [ButtonClickGoalData]s with matching activity, fragment id and fragment name will pass the filter
 */
internal class ButtonClickGoalPredicate(private val sessionFragmentInfo: SessionFragmentInfo) :
  Predicate<Any> {
  override fun test(o: Any): Boolean {
    val goal = o as GoalData
    return if (goal is ButtonClickGoalData) goal.fragmentInfo != null && goal.activityClassName == sessionFragmentInfo.activityName && goal.fragmentInfo.matches(sessionFragmentInfo) else false
  }
}
