/*
 * Maps a fragment and flag pair to session.updateFragmentFlow for that fragment, logs success or
 * failure, and completes normally even on error.
 */
package analytics.sessionflow

import app.analytics.SessionFragmentInfo
import io.reactivex.Completable
import io.reactivex.functions.Function

class FragmentFlowHandler(val session: EventStore) : Function<Pair<SessionFragmentInfo, Boolean>, Completable> {
    override fun apply(fragmentInfo: Pair<SessionFragmentInfo, Boolean>): Completable {
        // The Boolean half of the pair is ignored here.
        val fragment = fragmentInfo.first
        return session.updateFragmentFlow(fragment)
            .doOnComplete(FragmentFlowLogAction(this, fragment))
            .doOnError(FragmentFlowErrorConsumer(this, fragment))
            .onErrorComplete()
    }

}
