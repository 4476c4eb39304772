/*
 * Builds a GoalReachedMessage for an activity reach goal that ActivityReachCallable has already
 * found reached, and queues it through that callable's handler messenger.
 */
package analytics.goal

import analytics.reach.ReachType
import co.brimevio.plus.analytics.messages.upstream.GoalReachedMessage
import helpers.goals.viewGoalsAsList
import helpers.goals.viewGoalsAsMap
import app.messaging2.SendPriority
import utils.log.logger
import java.util.concurrent.Callable

/**
 * Sends a [GoalReachedMessage] for the reached activity goal of the given [ActivityReachCallable].
 */
class ActivityGoalReachedCallable(private val reachCallable: ActivityReachCallable) : Callable<Any> {
    override fun call(): Any{
        // Both shapes of the view goals come from the same goal's viewGoals; the message's last
        // argument is an empty list, unlike the fragment case, which passes the container's
        // fragment funnel.
        val viewGoalsMap = viewGoalsAsMap(reachCallable.goal.viewGoals)
        val viewGoalsList = viewGoalsAsList(reachCallable.goal.viewGoals)
        val handler = reachCallable.handler
        // Goal message preparation
        val goalMessage =
            GoalReachedMessage(
                handler.sessionIdProvider.sessionId,
                ReachType.ACTIVITY_REACH,
                reachCallable.goal.name,
                viewGoalsMap,
                viewGoalsList,
                SessionFunnel.activityFunnel,
                emptyList()
            )
        // Enqueue goal message for sending
        logger.info("Analytics", "Goal", "Activity goal has been reached", "Session Id" to handler.sessionIdProvider.sessionId)
        handler.postOffice.send(goalMessage, SendPriority.SOON)
        // Completable.fromCallable discards this value, so Unit only satisfies Callable.
        return Unit
    }
}
