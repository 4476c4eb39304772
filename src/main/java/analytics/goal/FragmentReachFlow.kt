package analytics.goal

import app.analytics.SessionFragmentInfo
import androidx.fragment.app.Fragment
import io.reactivex.Completable
import io.reactivex.functions.Function
import threading.cpuThread
import utils.log.logger

/**
 * Maps a FragmentReachGoalData to a Completable that updates its view goals, then checks whether
 * the goal is reached.
 */
class FragmentReachFlow(
    private val goalTracker: GoalTracker,
    private val fragment: Fragment,
    private val sessionFragmentInfo: SessionFragmentInfo
) : Function<FragmentReachGoalData, Completable> {

    override fun apply(goal: FragmentReachGoalData): Completable {

        // The completable that will update the view goals of the goal using the fragment
        val updateViewGoals = goalTracker.store.updateViewGoals(goal.viewGoals, fragment)

        // Completable that checks whether the fragment goal has been reached
        val fragmentReachHandler = goalTracker.fragmentReachHandler
        val fragmentContainerId = sessionFragmentInfo.containerId
        logger.debug("Analytics", "Goal", "Checking whether Fragment goal has been reached")
        // Deferred so the reach check runs at subscription, after the view goals are updated, and
        // on the CPU thread.
        val checkFragmentGoal =
            Completable.defer(FragmentReachCallable(fragmentReachHandler, goal, fragmentContainerId))
                .subscribeOn(cpuThread())

        // The order matters: the check must see view goals already updated from this fragment.
        return updateViewGoals.andThen(checkFragmentGoal)
    }

}
