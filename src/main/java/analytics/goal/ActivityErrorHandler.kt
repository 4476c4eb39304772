/*
 * Logs failures from updating an activity's view goals on pause under the "Session" tag, with the
 * activity's simple class name and any AnalyticsException data pairs.
 */
package analytics.goal

import android.app.Activity
import app.log.Logger
import co.brimevio.plus.analytics.AnalyticsException
import io.reactivex.functions.Consumer

internal class ActivityErrorHandler(private val activity: Activity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The activity name pair comes first, then the exception's data pairs; any other throwable
        // adds none.
        Logger.error("Session",
                "Error updating activity viewGoals on activity pause",
                t,
                "Activity Name" to activity::class.java.simpleName,
                *((t as? AnalyticsException)?.data ?: emptyArray()))
    }
}
