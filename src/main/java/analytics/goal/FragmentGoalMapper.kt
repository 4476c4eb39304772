package analytics.goal

import f.o.c.m_2
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Handles the view data of a fragment button goal and completes when done
 */
internal class FragmentGoalMapper(private val goalStore: GoalTracker,
                                  private val fragmentManager: m_2) : Function<ButtonGoal, Completable> {
    /**
     * Resolves the goal's view data through the fragment manager, attaches the listener, and
     * completes without emitting the value.
     */
    override fun apply(t: ButtonGoal): Completable {
        return goalStore.getButtonViewData(t)
                .g(FragmentViewGoalMapper(fragmentManager))
                .e(ButtonGoalListener(goalStore, t, fragmentManager))
                .ignoreElement()
    }

}
