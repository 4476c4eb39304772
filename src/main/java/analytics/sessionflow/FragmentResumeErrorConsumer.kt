/*
 * Logs a failure while recording a newly resumed fragment at error level, with the throwable,
 * tagged with the session id and the fragment name.
 */
package analytics.sessionflow

import app.analytics.SessionFragmentInfo
import app.log.Logger
import co.brimevio.plus.analytics.AnalyticsException
import io.reactivex.functions.Consumer

class FragmentResumeErrorConsumer(
    val session: FragmentResumeHandler,
    val fragment: SessionFragmentInfo
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Logger.error("Session", "Error trying to update funnel on new fragment resume", e,
            *mutableListOf<Pair<String, Any?>>("Session Id" to session.session.sessionIdStore.sessionId,
                "Fragment" to fragment.fragmentName)
                .apply {
                    // A throwable that is not an AnalyticsException yields an empty array, so only
                    // the session id and fragment pairs are logged.
                    addAll((e as? AnalyticsException)
                        ?.data ?: arrayOf())
                }
                .toTypedArray())
    }

}
