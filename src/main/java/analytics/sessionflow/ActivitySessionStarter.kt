/*
 * Maps an activity to a Completable that first awaits session.prepareSession() and then runs an
 * ActivityPushTask built from the activity's simple class name. Failures are logged and swallowed.
 */
package analytics.sessionflow

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.functions.Function

class ActivitySessionStarter(val session: EventStore) : Function<Activity, Completable> {
    override fun apply(activity: Activity): Completable =
        session.prepareSession()
            .andThen(Completable.fromCallable(ActivityPushTask(activity.javaClass.simpleName)))
            .doOnComplete(NewActivityLogger(this))
            .doOnError(ActivityFunnelErrorHandler(this))
            .onErrorComplete()
}
