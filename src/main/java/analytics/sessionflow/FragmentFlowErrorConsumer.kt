/*
 * Logs a failed session flow update on fragment resume at error level, with the throwable, tagged
 * with the session id and the fragment name.
 */
package analytics.sessionflow

import app.analytics.SessionFragmentInfo
import app.log.Logger
import co.brimevio.plus.analytics.AnalyticsException
import io.reactivex.functions.Consumer

class FragmentFlowErrorConsumer(
    val session: FragmentFlowHandler,
    val fragment: SessionFragmentInfo
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Logger.error("Session", "Error trying to update session flow on fragment resume", e,
            *mutableListOf<Pair<String, Any?>>("Session Id" to session.session.sessionIdStore.sessionId,
                "Fragment" to fragment.fragmentName)
                .apply {
                    // Pairs from an AnalyticsException follow the two fixed ones; other throwables
                    // add none.
                    addAll((e as? AnalyticsException)?.data ?: arrayOf())
                }
                .toTypedArray())
    }

}
