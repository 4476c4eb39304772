/*
 * Hands each RemoveGoalMessage to the tracker's handleRemoveGoals and subscribes to the result
 * through the common subscribe helper, tagged "Goal".
 */
package analytics.goal.message

import common.utils.subscribe
import co.brimevio.plus.analytics.messages.downstream.RemoveGoalMessage

class RemoveGoalHandler(
        private val context: GoalHandlerDependencies
) : (RemoveGoalMessage) -> Unit {

    override fun invoke(it: RemoveGoalMessage) {
        context.goalManager.handleRemoveGoals(it)
                .subscribe(arrayOf("Goal"), null)
    }
}
