/*
 * Gives session-level code one ConfigMarker component for its shared objects, from the Android
 * context and goal tracking and matching to event storage and consent handling. Unlike the
 * properties, which hand objects out, the inject method pushes them into a task built elsewhere.
 */
package analytics.session

import android.content.Context
import analytics.goal.GoalTracker
import analytics.goal.message.GoalHandlerDependencies
import analytics.sessionflow.EventStore
import app.analytics.EventHandler
import app.analytics.ServiceContext
import app.debug.command.ConfigMarker
import app.messaging.ConsentManager
import co.brimevio.plus.analytics.tasks.SessionEndDetectorTask

interface SessionComponent: ConfigMarker {
    val context: Context
    val goalHandlerDependencies: GoalHandlerDependencies
    val serviceContext: ServiceContext
    val sessionTracker: ConsentManager
    val goalMatcher: EventHandler
    val goalTracker: GoalTracker
    val eventStore: EventStore
    /**
     * Fills in the fields of a WorkManager-created session-end detection task.
     */
    fun injectSessionEndDetector(task: SessionEndDetectorTask)
}
