/*
 * Abstract description of a configured goal, tied to an activity class and a set of view goals.
 */
package analytics.goal

import analytics.reach.ReachType
import co.brimevio.plus.analytics.goal.ViewGoal

abstract class DefinedGoal {
    abstract val id: String
    abstract val category: ReachType

    abstract val name: String

    abstract val activityClassName: String

    abstract val viewGoals: Set<ViewGoal>
}
