/*
 * Turns a pair of session-fragment info and fragment into a Completable that fetches that
 * fragment's view goals from the store and passes them to FragmentReachMapper along with the
 * fragment.
 */
package analytics.goal

import androidx.fragment.app.Fragment
import app.analytics.SessionFragmentInfo
import io.reactivex.Completable
import io.reactivex.functions.Function

class ViewGoalsLoader(private val goalManager: GoalTracker)
    : Function<Pair<SessionFragmentInfo, Fragment>, Completable> {
    override fun apply(
            pair: Pair<SessionFragmentInfo, Fragment>
    ): Completable {
        val (sessionFragmentInfo, fragment) = pair
        // Errors in this chain go to FragmentGoalErrorConsumer with the info and a message, then
        // are swallowed, so it ends normally instead of failing.
        return goalManager.store
                .viewGoalsByFragment(sessionFragmentInfo)
                .flatMapCompletable(FragmentReachMapper(goalManager, fragment))
                .doOnError(FragmentGoalErrorConsumer(sessionFragmentInfo, "Error updating fragment viewGoals on pause of a fragment"))
                .onErrorComplete()
    }

}
