package analytics.goal

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Passes a single goal to the goal store together with the given activity
 */
internal class ActivityReachMapper(private val goalStore: GoalTracker,
                                   private val activity: Activity) : Function<GoalEvent, Completable> {
    /**
     * Wraps the single goal in a one-element list, since the store expects a list.
     */
    override fun apply(t: GoalEvent): Completable {
        return goalStore.store.updateViewGoals(listOf(t), activity)
    }
}
