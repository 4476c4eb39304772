/*
 * Turns each received DefinedGoal into the goal data for its category and stores it in the store's
 * defined goals marked not reached (false). Each entry takes the store's defined view goals whose
 * goalName equals the goal's name, so view goals must already be in the store when the goal
 * arrives to be attached.
 */
package analytics.goal

import analytics.GoalFragmentInfo
import analytics.reach.ReachType
import co.brimevio.plus.analytics.goal.ActivityReachGoal
import co.brimevio.plus.analytics.goal.ButtonClickGoal
import co.brimevio.plus.analytics.goal.FragmentReachGoal
import io.reactivex.functions.Consumer

/**
 * Adds each received goal to the store's defined goals as not reached.
 */
class GoalRegistrationConsumer(private val store: GoalStore) :
  Consumer<Any> {
  override fun accept(o: Any) {
    val goal = o as DefinedGoal
    // If the category is none of these three, nothing is stored; the casts below assume the
    // concrete type matches the category.
    when (goal.category) {
      ReachType.ACTIVITY_REACH -> {
        store.definedGoalsDataSet[ActivityReachGoalData(
          ReachType.ACTIVITY_REACH,
          goal.name,
          goal.activityClassName,
          (goal as ActivityReachGoal).activityFunnel,
          store.definedViewGoalsDataSet.keys
            .filter { it.goalName == goal.name }
        )] = false
      }

      ReachType.FRAGMENT_REACH -> {
        goal as FragmentReachGoal
        // The resolver gives null for the fragment name when the app version code or the name for
        // that version is missing.
        store.definedGoalsDataSet[FragmentReachGoalData(
          ReachType.FRAGMENT_REACH,
          goal.name,
          goal.activityClassName,
          GoalFragmentInfo(
            goal.fragmentInfo.actualName,
            store.fragmentInfoResolver.fragmentNameFor(goal.fragmentInfo),
            goal.fragmentInfo.fragmentId,
            goal.activityClassName
          ),
          goal.fragmentFunnel,
          store.definedViewGoalsDataSet.keys.filter { it.goalName == goal.name }
        )] = false
      }

      ReachType.BUTTON_CLICK -> {
        goal as ButtonClickGoal
        store.definedGoalsDataSet[ButtonClickGoalData(
          ReachType.BUTTON_CLICK,
          goal.name,
          goal.activityClassName,
          goal.fragmentInfo?.let {
            // A button goal without fragment info keeps a null fragmentInfo, which
            // ButtonClickGoalPredicate never passes.
            GoalFragmentInfo(
              it.actualName,
              store.fragmentInfoResolver.fragmentNameFor(it),
              it.fragmentId,
              goal.activityClassName
            )
          },
          goal.buttonId,
          store.definedViewGoalsDataSet.keys.filter { it.goalName == goal.name }
        )] = false
      }
    }
  }
}
