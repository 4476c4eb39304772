package analytics.goal

import analytics.AppLifecycleListener
import analytics.types.ViewGoalType
import io.reactivex.Single
import json.JsonConverter

/**
 * Holds the goal handlers and the goal store.
 */
class GoalTracker(
  val appLifecycleListener: AppLifecycleListener,
  val activityReachHandler: ActivityGoalDependencies,
  val fragmentReachHandler: FragmentGoalDependencies,
  val buttonClickHandler: ButtonClickHandler,
  val store: GoalStore,
  moshi: JsonConverter
) {

  /**
   * Creates a text view [GoalEvent] for the view, activity and fragment of the given
   * [ButtonClickGoalData]
   */
  fun createTextViewGoal(buttonClickGoal: ButtonClickGoalData): Single<GoalEvent> {
    // The goal name is empty and there are no target values; only the view, activity and fragment
    // locate the text view.
    val goal =
      GoalEvent(
        goalName = "",
        targetValues = emptyList(),
        viewType = ViewGoalType.TEXT_VIEW,
        viewId = buttonClickGoal.buttonId,
        activityClassName = buttonClickGoal.activityClassName,
        goalFragmentInfo = buttonClickGoal.fragmentInfo
      )
    // Wrapped in a Single so it can be composed into reactive chains.
    return Single.just(goal)
  }
}
