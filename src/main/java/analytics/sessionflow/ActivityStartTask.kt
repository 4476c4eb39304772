package analytics.sessionflow

import co.brimevio.plus.analytics.session.SessionActivity
import io.reactivex.Completable
import java.util.concurrent.Callable

/**
 * When an activity starts in the user's session, either its start time is
 * refreshed if it already is the last activity in the flow, or it is added
 * to the flow as a new activity.
 */
class ActivityStartTask(
    private val session: EventStore,
    private val activityName: String,
    private val source: String?
) : Callable<Any> {
    override fun call(): Any {
        // The emptiness check must come first, because last() throws on an empty flow.
        return if (!session.activities.isEmpty() && session.activities.last().name == activityName) {
            // Always true here, since the outer condition already checked it.
            if (session.activities.last().name == activityName) {
                // Only the start time is refreshed and the duration is kept, so a repeated resume
                // adds to the same entry.
                session.activities.last().startTime = session.clock.now()
                session.activities.persist()
                Unit
            } else {
                Completable.complete()
            }
        } else {
            // A new activity starts with zero duration, and its start time and the second time
            // value both take the current clock.
            session.activities.add(
                SessionActivity(activityName, session.clock.now(), session.clock.now(),
                    0L, source = source)
            )
        }
    }
}
