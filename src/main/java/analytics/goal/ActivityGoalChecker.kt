package analytics.goal

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.functions.Function

class ActivityGoalChecker(
    private val goalManager: GoalTracker,
    private val activity: Activity
)
    : Function<ActivityGoal, Completable> {
    override fun apply(goal: ActivityGoal): Completable {

        // Button goals for this activity are reached first, and only then is the activity goal
        // itself checked.
        return goalManager.store
            .reachButtonGoals(goal.buttonId, activity)
            .andThen(goalManager.activityReachHandler.checkActivityGoal(goal))
    }
}
