package analytics.goal

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Handles the view data of a button goal for the given activity and completes when done
 */
internal class ButtonGoalMapper(private val goalStore: GoalTracker,
                                private val activity: Activity) : Function<ButtonClickGoalData, Completable> {
    /**
     * Looks up the goal's view data, resolves it against the activity, binds the click listener,
     * then completes without emitting the value.
     */
    override fun apply(t: ButtonClickGoalData): Completable {
        return goalStore.createTextViewGoal(t)
                .map(ActivityViewGoalMapper(activity))
                .doOnSuccess(ButtonGoalListener(goalStore, t, activity))
                .ignoreElement()
    }

}
