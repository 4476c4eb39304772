package analytics.goal

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.functions.Function

class ActivityGoalChecker(
    private val goalManager: GoalTracker,
    private val activity: Activity
)
    : Function<ActivityReachGoalData, Completable> {
    override fun apply(goal: ActivityReachGoalData): Completable {

        // The goal's view values are read from the activity first, and only then is the activity
        // goal itself checked.
        return goalManager.store
            .updateViewGoals(goal.viewGoals, activity)
            .andThen(goalManager.activityReachHandler.checkActivityGoal(goal))
    }
}
