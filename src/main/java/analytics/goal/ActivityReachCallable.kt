package analytics.goal

import helpers.goals.allViewGoalsReached
import helpers.goals.funnelMatches
import java.util.concurrent.Callable
import io.reactivex.Completable

/**
 * Checks whether all view goals of the given activity reach [goal] are reached and its
 * funnel matches the session's activity funnel. If so, the returned [Completable] sends
 * the GoalReachedMessage.
 */
class ActivityReachCallable(
    val handler: ActivityGoalDependencies,
    val goal: ActivityReachGoalData
): Callable<Completable> {

    override fun call(): Completable {

        // Not all view goals reached means the goal is skipped; completing normally is not an
        // error.
        val completable = if (!allViewGoalsReached(goal.viewGoals)) {
            Completable.complete()
        } else {
            val goalFunnel = goal.activityFunnel
            // A funnel mismatch also completes silently, without sending anything.
            if (!funnelMatches(goalFunnel, SessionFunnel.activityFunnel)) {
                Completable.complete()
            } else {
                val goalMessage = ActivityGoalReachedCallable(this)
                Completable.fromCallable(goalMessage)
            }
        }

        return completable
    }

}
