/*
 * Turns a started fragment's info and instance into a Completable that updates the view goals of
 * every button click goal defined for that fragment's activity and fragment, with errors logged
 * and swallowed.
 */
package analytics.goal

import app.analytics.SessionFragmentInfo
import androidx.fragment.app.Fragment
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Updates the [ButtonClickGoalData]s of a started fragment, logging and ignoring errors
 */
internal class ButtonClickGoalMapper(private val goalTracker: GoalTracker) :
  Function<Pair<SessionFragmentInfo, Fragment>, Completable> {
  override fun apply(o: Pair<SessionFragmentInfo, Fragment>): Completable {
    val (sessionFragmentInfo, fragment) = o
    val store = goalTracker.store

    // Button click goals of this fragment
    val buttonClickGoals = Observable.fromIterable(store.definedGoalsDataSet.keys)
      .filter(ButtonClickGoalPredicate(sessionFragmentInfo))
      .map(GoalCastFunction)

    val updateViewGoals = buttonClickGoals
      .flatMapCompletable(FragmentGoalMapper(goalTracker, fragment))

    // Logging runs first, then onErrorComplete turns the failure into normal completion for the
    // subscriber.
    return updateViewGoals.doOnError(FragmentGoalErrorConsumer(sessionFragmentInfo)).onErrorComplete()

  }
}
