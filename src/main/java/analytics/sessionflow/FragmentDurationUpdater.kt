/*
 * Adds the time since the last fragment entry's start onto its stored duration, then persists the
 * session's activity list. It accepts the list only when the list is non-empty and its last entry
 * has the ended fragment's name. Otherwise it throws an AnalyticsException whose data pairs name
 * what was expected and what was found.
 */
package analytics.sessionflow

import app.analytics.SessionFragmentInfo
import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.analytics.session.SessionFragment
import io.reactivex.functions.Consumer

internal class FragmentDurationUpdater(private val session: EventStore, private val fragment: SessionFragmentInfo) : Consumer<List<SessionFragment>> {
    override fun accept(t: List<SessionFragment>) {
        // A mismatch fails the update and leaves the flow unchanged.
        if (t.isEmpty()) {
            throw AnalyticsException("Empty fragmentFlow", "Activity" to fragment.activityName, "Id" to fragment.fragmentId)
        } else if (t.last().name != fragment.fragmentName) {
            throw AnalyticsException("Wrong value as last seen fragment in fragmentFlow", "Expected Last Seen Fragment" to fragment.fragmentName, "Current" to t.last().name)
        } else {
            t.last().apply {
                // For example, a start of 200, now 900 and a prior duration of 100 give 800.
                duration = session.clock.now() - t.last().startTime + duration
            }
            session.activities.persist()
        }
    }
}
