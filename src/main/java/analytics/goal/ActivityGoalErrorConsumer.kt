package analytics.goal

import android.app.Activity
import co.brimevio.plus.analytics.AnalyticsException
import io.reactivex.functions.Consumer
import utils.log.logger

/**
 * Logs errors that happen while handling the activity reach goals of a started activity.
 */
class ActivityGoalErrorConsumer(private val activity: Activity) :
  Consumer<Throwable> {
  /**
   * Extra AnalyticsException data is appended to the log; other errors log only the activity name.
   */
  override fun accept(e: Throwable) {
    logger.error(
      "Goal",
      "Error handling activityReachGoals on start of a new activity",
      e,
      "Activity Name" to activity.javaClass.simpleName,
      *((e as? AnalyticsException)?.data ?: emptyArray())
    )
  }
}
