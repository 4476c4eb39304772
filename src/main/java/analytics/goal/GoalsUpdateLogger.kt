/*
 * An RxJava Action that, when run, passes the count and the full list of the store's defined goals
 * to Logger.
 */
package analytics.goal

import app.log.Logger
import io.reactivex.functions.Action

class GoalsUpdateLogger(private val goalStore: GoalStore): Action {
    override fun run() {
        Logger.i("Analytics", "Goal", "Analytics goals have been updated",
            "Number of Goals" to goalStore.definedGoalList.size, "Goals" to goalStore.definedGoalList)
    }
}
