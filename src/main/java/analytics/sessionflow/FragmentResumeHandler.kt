/*
 * Maps a fragment and flag pair to a Completable that runs FragmentAddTask for that fragment. It
 * logs at debug level on success and at error level on failure, then swallows the error.
 */
package analytics.sessionflow

import app.analytics.SessionFragmentInfo
import io.reactivex.Completable
import io.reactivex.functions.Function

class FragmentResumeHandler(val session: EventStore) : Function<Pair<SessionFragmentInfo, Boolean>, Completable> {
    override fun apply(fragmentInfo: Pair<SessionFragmentInfo, Boolean>): Completable {
        val fragment = fragmentInfo.first
        // The task runs only when the Completable is subscribed, not when apply is called.
        return Completable.fromCallable(FragmentAddTask(fragment))
            .doOnComplete(FragmentResumeLogAction(this, fragment))
            .doOnError(FragmentResumeErrorConsumer(this, fragment))
            .onErrorComplete()
    }

}
