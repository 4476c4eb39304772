package analytics.goal

import androidx.fragment.app.Fragment
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Passes a single goal to the goal store together with the given fragment
 */
internal class FragmentReachMapper(private val goalStore: GoalTracker,
                                   private val fragment: Fragment) : Function<GoalEvent, Completable> {
    /**
     * Wraps the single goal in a one-element list, since the store expects a list together with
     * the fragment.
     */
    override fun apply(t: GoalEvent): Completable {
        return goalStore.store.updateViewGoals(listOf(t), fragment)
    }
}
