package analytics.goal

import androidx.fragment.app.Fragment
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Handles the view data of a fragment button goal and completes when done
 */
internal class FragmentGoalMapper(private val goalStore: GoalTracker,
                                  private val fragment: Fragment) : Function<ButtonClickGoalData, Completable> {
    /**
     * Resolves the goal's view data in the fragment, attaches the listener, and
     * completes without emitting the value.
     */
    override fun apply(t: ButtonClickGoalData): Completable {
        return goalStore.createTextViewGoal(t)
                .map(FragmentViewGoalMapper(fragment))
                .doOnSuccess(ButtonGoalListener(goalStore, t, fragment))
                .ignoreElement()
    }

}
