/*
 * Decides whether a button-click goal is reached; the check is deferred until subscription and
 * subscribed on the cpuThread() scheduler. If allViewGoalsReached rejects the goal's view goals,
 * the Completable completes at once; otherwise ButtonGoalReachCallable runs with this checker and
 * the goal.
 */
package analytics.goal

import analytics.sessionflow.SessionIdStore
import app.factory.cpuThread
import app.log.Logger
import app.messaging2.UpstreamMessenger
import helpers.goals.allViewGoalsReached
import io.reactivex.Completable

/**
 * checks whether the button goal has been reached
 */
class ButtonGoalChecker(
        val postOffice: UpstreamMessenger,
        val sessionIdProvider: SessionIdStore
) {
    fun checkButtonGoal(goal: ButtonClickGoalData): Completable {
        Logger.t("Analytics", "Goal", "Checking whether button goal has been reached")

        return Completable.defer {
            if (!allViewGoalsReached(goal.viewGoals)) {
                Completable.complete()
            } else {
                Completable.fromCallable(ButtonGoalReachCallable(this, goal))
            }
        }.subscribeOn(cpuThread())
    }
}
