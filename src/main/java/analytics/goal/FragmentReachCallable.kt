package analytics.goal

import co.brimevio.plus.analytics.AnalyticsException
import helpers.goals.allViewGoalsReached
import helpers.goals.funnelMatches
import io.reactivex.Completable
import java.util.concurrent.Callable

/**
 * Checks a fragment reach [goal]. If all of its view goals are reached and its funnel
 * matches the session's funnel of the fragment container, the returned [Completable]
 * sends the GoalReachedMessage.
 */
class FragmentReachCallable(
    val handler: FragmentGoalDependencies,
    val goal: FragmentReachGoalData,
    // The key for getting this Fragment's funnel
    val fragmentContainerId: String
) : Callable<Completable> {

    override fun call(): Completable {

        // Unreached view goals end quietly with a completed Completable.
        var completable = if (!allViewGoalsReached(goal.viewGoals)) {
            Completable.complete()
        } else {
            // A missing funnel for this container is reported as an error with the key attached,
            // unlike a mismatch.
            if (SessionFunnel.fragmentFunnel[fragmentContainerId] == null) {
                Completable.error(AnalyticsException(
                    "Getting fragmentReachGoal fragment's funnel failed." +
                            " The value is null",
                    "Key" to fragmentContainerId
                ))
            } else if (!funnelMatches(goal.fragmentFunnel, SessionFunnel.fragmentFunnel[fragmentContainerId])) {
                Completable.complete()
            } else {
                // Only this branch sends a message, and it guarantees the funnel lookup in
                // FragmentGoalReachedCallable is non-null.
                val goalMessageCreator = FragmentGoalReachedCallable(this)
                Completable.fromCallable(goalMessageCreator)
            }

        }

        return completable
    }

}
