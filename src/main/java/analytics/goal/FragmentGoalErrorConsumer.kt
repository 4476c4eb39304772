package analytics.goal

import app.analytics.SessionFragmentInfo
import co.brimevio.plus.analytics.AnalyticsException
import io.reactivex.functions.Consumer
import utils.log.logger

/**
 * Logs errors that happen while updating the view goals and goal buttons of a fragment, on its start
 * or (with that message) its pause.
 */
class FragmentGoalErrorConsumer(
    private val sessionFragmentInfo: SessionFragmentInfo,
    private val message: String = "Error updating fragment viewGoals and goal buttons on start of a fragment"
) : Consumer<Throwable> {

    /**
     * AnalyticsException data pairs are appended to the log fields; any other throwable adds only
     * the fragment fields.
     */
    override fun accept(e: Throwable){
        logger.error(
            "Goal", message, e,
            "Fragment Name" to sessionFragmentInfo.fragmentName,
            "Fragment Id" to sessionFragmentInfo.fragmentId,
            "Activity Name" to sessionFragmentInfo.activityName,
            *((e as? AnalyticsException)?.data ?: emptyArray())
        )
    }
}
