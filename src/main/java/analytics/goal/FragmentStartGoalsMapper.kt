package analytics.goal

import androidx.fragment.app.Fragment
import app.analytics.SessionFragmentInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * On the start of a fragment: gives the buttons of its button goals click tracking, then checks
 * its fragment reach goals. Errors are logged and swallowed.
 */
class FragmentStartGoalsMapper(private val goalTracker: GoalTracker) :
    Function<Pair<SessionFragmentInfo, Fragment>, Completable> {
    override fun apply(pair: Pair<SessionFragmentInfo, Fragment>): Completable {
        val (info, fragment) = pair
        val reachGoals = Observable.fromIterable(goalTracker.store.definedGoalsDataSet.keys)
            .filter(FragmentReachGoalPredicate(info))
            .map { it as FragmentReachGoalData }
            .flatMapCompletable(FragmentReachFlow(goalTracker, fragment, info))
            .doOnError(FragmentGoalErrorConsumer(info))
            .onErrorComplete()
        // Button tracking runs first. Only reach goal errors are swallowed here, so an error from
        // the button mapper's Completable ends the result and skips the reach goals.
        return ButtonClickGoalMapper(goalTracker).apply(pair).andThen(reachGoals)
    }
}
