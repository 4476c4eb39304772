/*
 * Used as a map step, it hands each fragment list on untouched, and as an object it is one shared
 * instance that holds no state.
 */
package analytics.sessionflow

import co.brimevio.plus.analytics.session.SessionFragment
import io.reactivex.functions.Function

internal object ListPassthrough : Function<List<SessionFragment>, List<SessionFragment>> {
    /**
     * Returns the list unchanged.
     */
    override fun apply(t: List<SessionFragment>): List<SessionFragment> {
        return t
    }
}
