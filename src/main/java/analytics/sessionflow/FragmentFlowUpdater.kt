package analytics.sessionflow

import app.analytics.SessionFragmentInfo
import co.brimevio.plus.analytics.AnalyticsException
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Update fragment information in session whenever a fragment ends.
 *
 * This must always update the last activity in session activity flow with the end fragment information.
 */
internal class FragmentFlowUpdater(val session: EventStore) : Function<Pair<SessionFragmentInfo, Long>, Completable> {

    /**
     * Errors are logged and then completed, so a failed update never propagates to the caller.
     */
    override fun apply(t: Pair<SessionFragmentInfo, Long>): Completable {
        val fragment = t.first
        // An empty activity flow fails the update like any other mismatch, inside the chain.
        return (if (session.activities.lastOrNull()?.name != fragment.activityName) {
            Completable.error(AnalyticsException("Invalid last activity",
                    "Expected Activity" to fragment.activityName,
                    "Last Activity In Session" to session.activities.lastOrNull()?.name
            ))
        } else {
            // Fragments not meant for the session finish without touching the flow but still get
            // the completion log.
            if (!fragment.shouldBeAddedToSession) {
                Completable.complete()
            } else {
                // The fragment list is looked up by fragment id inside the last activity's flows,
                // and only its last entry is updated.
                session.getFragmentSessionFlow(session.activities.last().fragmentFlows, fragment)
                        .map(FragmentListSelector(fragment))
                        .map(ListPassthrough)
                        .doOnSuccess(FragmentDurationUpdater(session, fragment))
                        .ignoreElement()
            }
        }).doOnComplete(FragmentDurationLogAction(this, fragment))
                .doOnError(FragmentUpdateErrorHandler(this, fragment))
                .onErrorComplete()
    }
}
