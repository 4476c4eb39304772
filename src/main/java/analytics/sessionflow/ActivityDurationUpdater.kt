/*
 * Adds the time since the last activity's start onto its stored duration, then persists the
 * activity list.
 */
package analytics.sessionflow

import co.brimevio.plus.analytics.session.SessionActivity
import java.util.concurrent.Callable

/**
 * Update duration of the last [SessionActivity] in flow.
 */
class ActivityDurationUpdater(private val session: EventStore) : Callable<Unit> {
    override fun call() {
        session.activities.last().apply {
            // The duration accumulates rather than being replaced: start 1000, now 4000 and a
            // prior duration of 500 give 3500.
            duration = session.clock.now() -
                    session.activities.last().startTime + duration
        }
        session.activities.persist()
    }
}
