/*
 * Maps an activity to a Completable that updates its duration in the session flow only when that
 * activity is the last one recorded. Otherwise it errors with context pairs, for example "Expected
 * Last Seen Activity" and "Last Activity In Session". Success and failure are each logged, and the
 * error is then swallowed so the stream keeps running.
 */
package analytics.sessionflow

import android.app.Activity
import co.brimevio.plus.analytics.AnalyticsException
import io.reactivex.Completable
import io.reactivex.functions.Function

class ActivityDurationHandler(val session: EventStore) : Function<Activity, Completable> {
    override fun apply(activity: Activity): Completable {
        val name = activity.javaClass.simpleName
        // These checks run eagerly when apply is called, not when the Completable is subscribed.
        return (if (session.activities.isEmpty()) {
            Completable.error(AnalyticsException("SessionFlow is empty",
                "Activity Name" to name))
        }
        else if (session.activities.last().name != name) {
            Completable.error(AnalyticsException("Wrong value as last seen activity in sessionFlow",
                "Expected Last Seen Activity" to name,
                "Last Activity In Session" to session.activities.last().name))
        }
        else {
            Completable.fromCallable(
                ActivityDurationUpdater(
                    session
                ))
        }).doOnComplete(ActivityDurationLogAction(this))
         .doOnError(ActivityDurationErrorConsumer(this))
         .onErrorComplete()
    }

}
