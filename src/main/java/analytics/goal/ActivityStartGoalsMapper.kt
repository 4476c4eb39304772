package analytics.goal

import analytics.reach.ReachType
import android.app.Activity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * On the start of an activity: checks its activity reach goals, and gives the buttons of its
 * button goals (those not in a fragment) click tracking. Errors of either are logged and swallowed.
 */
class ActivityStartGoalsMapper(private val goalTracker: GoalTracker) : Function<Activity, Completable> {
    override fun apply(activity: Activity): Completable {
        val name = activity.javaClass.simpleName
        // The keys are copied once, so both streams go over the same goals even if the map changes
        // in the meantime.
        val goals = goalTracker.store.definedGoalsDataSet.keys.toList()
        val reachGoals = Observable.fromIterable(goals)
            .filter(ActivityReachGoalPredicate(name))
            .map { it as ActivityReachGoalData }
            .flatMapCompletable(ActivityGoalChecker(goalTracker, activity))
        val buttonGoals = Observable.fromIterable(goals)
            .filter { it.activityClassName == name }
            .filter(ButtonGoalTypePredicate(ReachType.BUTTON_CLICK.toString()))
            .map(GoalCastMapper)
            .flatMapCompletable(ButtonGoalMapper(goalTracker, activity))
        // Each stream's error is swallowed on its own, so a failing button goal still lets the
        // reach goals run. The button goals run first.
        return Completable.concat(listOf(buttonGoals, reachGoals).map {
            it.doOnError(ActivityGoalErrorConsumer(activity)).onErrorComplete()
        })
    }
}
