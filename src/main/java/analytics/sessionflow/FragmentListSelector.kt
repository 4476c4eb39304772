/*
 * Looks up, in a map of fragment lists keyed by id, the list stored under this fragment's id, and
 * yields null when no key matches.
 */
package analytics.sessionflow

import app.analytics.SessionFragmentInfo
import co.brimevio.plus.analytics.session.SessionFragment
import io.reactivex.functions.Function

class FragmentListSelector(private val activity: SessionFragmentInfo) :
    Function<Map<String, MutableList<SessionFragment>>, List<SessionFragment>> {
    override fun apply(t: Map<String, MutableList<SessionFragment>>): MutableList<SessionFragment>? {
        return t[activity.fragmentId]
    }
}
