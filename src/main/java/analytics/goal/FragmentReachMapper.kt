package analytics.goal

import f.o.c.m_2
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Passes a single goal to the goal store together with the given fragment manager
 */
internal class FragmentReachMapper(private val goalStore: GoalTracker,
                                   private val fragmentManager: m_2) : Function<StoredMessage, Completable> {
    /**
     * Wraps the single goal in a one-element list, since the store expects a list together with
     * the fragment manager.
     */
    override fun apply(t: StoredMessage): Completable {
        return goalStore.store.reachFragmentGoals(listOf(t), fragmentManager)
    }
}
