package analytics.goal.message

import app.utils.logError
import co.brimevio.plus.analytics.messages.downstream.RemoveGoalMessage

class RemoveGoalHandler(
        private val context: GoalHandlerDependencies
) : (RemoveGoalMessage) -> Unit {

    override fun invoke(it: RemoveGoalMessage) {
        // Errors are only logged; this handler never throws back to the caller.
        context.goalManager.handleRemoveGoals(it)
                .logError("Goal")
    }
}
