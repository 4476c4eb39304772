/*
 * Hands each NewGoalMessage to the tracker's handleNewGoals and subscribes to the result through
 * the common subscribe helper, tagged "Goal".
 */
package analytics.goal.message

import common.utils.subscribe
import co.brimevio.plus.analytics.messages.downstream.NewGoalMessage

class NewGoalHandler(
        private val context: GoalHandlerDependencies
) : (NewGoalMessage) -> Unit {

    override fun invoke(it: NewGoalMessage) {
        context.goalManager.handleNewGoals(it)
                .subscribe(arrayOf("Goal"), null)
    }
}
