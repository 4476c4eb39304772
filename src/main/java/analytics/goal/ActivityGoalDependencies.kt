package analytics.goal

import analytics.sessionflow.SessionIdStore
import app.factory.cpuThread
import app.messaging2.UpstreamMessenger
import io.reactivex.Completable

/**
 * Services needed to send activity reach goal messages.
 */
class ActivityGoalDependencies(
    val postOffice: UpstreamMessenger,
    val sessionIdProvider: SessionIdStore
) {
    /**
     * Sends the goal's message, on the cpu thread, if the goal is reached.
     */
    fun checkActivityGoal(goal: ActivityReachGoalData): Completable =
        Completable.defer(ActivityReachCallable(this, goal)).subscribeOn(cpuThread())
}
