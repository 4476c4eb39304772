/*
 * It receives a Boolean but ignores its value, so every emission, whether true or false, leads to
 * a scheduling request for the session end detection task.
 */
package analytics.sessionflow

import app.analytics.sessionEndThreshold
import co.brimevio.plus.analytics.tasks.SessionEndDetectorTask
import io.reactivex.functions.Consumer

class SessionEndThresholdUpdater(private val session: EventStore) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        // Schedules the session end detection after the configured threshold
        session.taskScheduler.scheduleTask(SessionEndDetectorTask.Options,
                initialDelay = session.config.sessionEndThreshold)
    }
}
