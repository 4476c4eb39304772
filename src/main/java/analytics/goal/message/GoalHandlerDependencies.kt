/*
 * Bundles the upstream messenger and goal tracker that the goal message handlers share.
 */
package analytics.goal.message

import analytics.goal.GoalTracker
import app.messaging2.UpstreamMessenger

class GoalHandlerDependencies(
        val postOffice: UpstreamMessenger,
        val goalManager: GoalTracker)
