/*
 * When any activity resumes, it cancels the session end detection task on the session's scheduler,
 * without looking at which activity it was.
 */
package analytics.sessionflow

import android.app.Activity
import co.brimevio.plus.analytics.tasks.SessionEndDetectorTask

internal class ActivityResumeListener(private val session: EventStore) : (Activity) -> Unit {
    override fun invoke(t: Activity) {
        // Cancels the pending session end detection
        session.taskScheduler.cancelTask(SessionEndDetectorTask.Options)
    }
}
