/*
 * Builds and queues the GoalReachedMessage for a fragment reach goal that FragmentReachCallable
 * has found reached, taking the goal, container id and handler from that callable.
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
 * Sends a [GoalReachedMessage] for the reached fragment goal of the given [FragmentReachCallable].
 */
class FragmentGoalReachedCallable(private val reachCallable: FragmentReachCallable) :
    Callable<Any> {
    override fun call(): Any {
        val viewGoalsMap = viewGoalsAsMap(reachCallable.goal.viewGoals)
        val viewGoalsList = viewGoalsAsList(reachCallable.goal.viewGoals)

        // FragmentReachCallable only creates this callable once the container id's funnel is
        // non-null, which the !! on the last argument relies on.
        val goalMessage =
            GoalReachedMessage(
                reachCallable.handler.sessionIdProvider.sessionId,
                ReachType.FRAGMENT_REACH,
                reachCallable.goal.name,
                viewGoalsMap,
                viewGoalsList,
                SessionFunnel.activityFunnel,
                SessionFunnel.fragmentFunnel[reachCallable.fragmentContainerId]!!
            )

        logger.info(
            "Analytics",
            "Goal",
            "Fragment goal has been reached",
            "Session Id" to reachCallable.handler.sessionIdProvider.sessionId
        )
        reachCallable.handler.postOffice.send(goalMessage, SendPriority.SOON)
        // Completable.fromCallable ignores this Unit.
        return Unit
    }
}
