/*
 * Maps a resumed activity to a Completable that runs ActivityStartTask with the session, the
 * activity's simple class name and an optional notification message id read from its intent.
 */
package analytics.sessionflow

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.functions.Function

class NotifActivityResumeHandler(val session: EventStore) : Function<Activity, Completable> {
    override fun apply(activity: Activity): Completable {
        val name = activity.javaClass.simpleName
        // getStringExtra returns null when the intent carries no such extra, so the id passed on
        // may be null.
        val notifMessageId = activity.intent.getStringExtra("brimevio_notif_message_id")
        return Completable.fromCallable(ActivityStartTask(
            session,
            name, notifMessageId))
            .doOnComplete(ActivityResumeLogAction(this))
            .doOnError(ActivityResumeErrorConsumer(this))
            .onErrorComplete()
        }
}
