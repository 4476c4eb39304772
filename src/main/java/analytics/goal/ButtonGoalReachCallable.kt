package analytics.goal

import analytics.reach.ReachType
import app.log.Logger
import app.messaging2.SendPriority
import co.brimevio.plus.analytics.messages.upstream.GoalReachedMessage
import helpers.goals.viewGoalsAsList
import helpers.goals.viewGoalsAsMap
import java.util.concurrent.Callable

/**
 * Sends a [GoalReachedMessage] for the clicked button goal, with the funnel of its fragment's container.
 */
class ButtonGoalReachCallable(private val checker: ButtonGoalChecker, private val goal: ButtonClickGoalData) : Callable<Any> {
    override fun call(): Any {
        val sessionId = checker.sessionIdProvider.sessionId
        // A goal outside a fragment, or a container with no recorded funnel, sends an empty
        // fragment funnel.
        val fragmentFunnel = goal.fragmentInfo?.let { SessionFunnel.fragmentFunnel[it.fragmentId] }.orEmpty()
        checker.postOffice.send(GoalReachedMessage(sessionId, ReachType.BUTTON_CLICK, goal.name, viewGoalsAsMap(goal.viewGoals),
                viewGoalsAsList(goal.viewGoals), SessionFunnel.activityFunnel, fragmentFunnel), SendPriority.SOON)
        Logger.i("Analytics", "Goal", "Button goal has been reached", "Session Id" to sessionId)
        return Unit
    }
}
