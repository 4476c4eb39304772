package analytics

import analytics.goal.GoalEvent
import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import co.brimevio.plus.analytics.AnalyticsException

/**
 * The view of this goal's view id (an id resource name of the app) under [root], or null.
 */
fun GoalEvent.viewIn(root: View?): View? = root?.run {
    // getIdentifier gives 0 when the app has no id of that name, so such a goal yields null
    // instead of a lookup of id 0.
    resources.getIdentifier(viewId, "id", context.packageName).takeIf { it != 0 }?.let { findViewById<View>(it) }
}

/**
 * The decor view spans the whole window, so any view the activity shows is searched.
 */
fun GoalEvent.findView(activity: Activity): View = viewIn(activity.window.decorView) ?: throw viewNotFound()

fun GoalEvent.findView(fragment: Fragment): View = viewIn(fragment.view) ?: throw viewNotFound()

private fun GoalEvent.viewNotFound() =
    AnalyticsException("No view was found with the goal's view id", "Id" to viewId, "Goal" to goalName)
