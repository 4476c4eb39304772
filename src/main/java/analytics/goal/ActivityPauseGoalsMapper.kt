package analytics.goal

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Updates the view goals stored for the provided activity, logging any error on activity pause
 */
internal class ActivityPauseGoalsMapper(private val goalStore: GoalTracker) : Function<Activity, Completable> {
    /**
     * Selects the stored view goals whose names match the paused activity's simple class name and
     * stores each one; errors are logged per activity.
     */
    override fun apply(t: Activity): Completable {
        return Observable.fromIterable(goalStore.store.definedViewGoalsDataSet.keys)
                .filter(ViewGoalNameMatcher(t::class.java.simpleName))
                .flatMapCompletable(ActivityReachMapper(goalStore, t))
                .doOnError(ActivityErrorHandler(t))
                .onErrorComplete()
    }

}
