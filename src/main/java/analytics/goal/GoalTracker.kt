package analytics.goal

import analytics.reach.ViewType
import app.analytics.SessionManager
import app.debug.command.MoshiProvider
import co.brimevio.plus.analytics.messages.downstream.NewGoalMessage
import co.brimevio.plus.analytics.messages.downstream.RemoveGoalMessage
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Holds the goal handlers and the goal store.
 */
class GoalTracker(
  val appLifecycleListener: SessionManager,
  val activityReachHandler: ActivityGoalDependencies,
  val fragmentReachHandler: FragmentGoalDependencies,
  val buttonClickHandler: ButtonGoalChecker,
  val store: GoalStore,
  moshi: MoshiProvider
) {

  /**
   * Stores the message's goals, each replacing a stored goal of its name, then logs them.
   */
  fun handleNewGoals(message: NewGoalMessage): Completable =
    Completable.fromAction {
      message.goals.forEach { store.register(it) }
      store.persist()
    }.doOnComplete(GoalsUpdateLogger(store))

  /**
   * Drops the named goals, then logs the goals left.
   */
  fun handleRemoveGoals(message: RemoveGoalMessage): Completable =
    Completable.fromAction {
      store.remove(message.goalNames)
      store.persist()
    }.doOnComplete(GoalsUpdateLogger(store))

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
        viewType = ViewType.TEXT_VIEW,
        viewId = buttonClickGoal.buttonId,
        activityClassName = buttonClickGoal.activityClassName,
        goalFragmentInfo = buttonClickGoal.fragmentInfo
      )
    // Wrapped in a Single so it can be composed into reactive chains.
    return Single.just(goal)
  }
}
