package analytics.sessionflow

import co.brimevio.plus.analytics.session.SessionFragment
import io.reactivex.functions.Function

internal object ListPassthrough : Function<MutableList<SessionFragment>?, List<SessionFragment>> {
    /**
     * Returns the list unchanged, nullable included.
     */
    override fun apply(t: MutableList<SessionFragment>?): List<SessionFragment>? {
        return t
    }
}
