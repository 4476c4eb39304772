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

/**
 * Exposes the shared objects of one session scope; each accessor hands out what goal and event
 * handling depend on.
 */
interface SessionComponent: ConfigMarker {
    fun context(): Context
    fun storage(): GoalHandlerDependencies
    fun sessionManager(): ServiceContext
    fun sessionTracker(): ConsentManager
    fun goalMatcher(): EventHandler
    fun goalStore(): GoalTracker
    fun eventStore(): EventStore
    /**
     * Schedules a session-end detection task rather than running it inline.
     */
    fun enqueueTask(task: SessionEndDetectorTask)
}
