/*
 * Logs a failed fragment duration update as an error. It includes the session id, read through the
 * owning FragmentFlowUpdater, and the fragment name, and an AnalyticsException also contributes
 * its data pairs.
 */
package analytics.sessionflow

import app.log.Logger
import app.analytics.SessionFragmentInfo
import co.brimevio.plus.analytics.AnalyticsException
import io.reactivex.functions.Consumer

internal class FragmentUpdateErrorHandler(
    private val session: FragmentFlowUpdater,
    private val fragment: SessionFragmentInfo
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.error("Session", "Error trying to update fragment duration in sessionFlow", error,
            "Session Id" to session.session.sessionIdStore.sessionId,
            "Fragment" to fragment.fragmentName,
            *(error as? AnalyticsException)?.data ?: emptyArray()
        )
    }
}
