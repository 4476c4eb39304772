/*
 * Wraps a view in a Completable that runs ViewGoalUpdateCallable for the held view goal.
 */
package analytics.goal

import android.view.View
import io.reactivex.Completable
import io.reactivex.functions.Function

class ViewClickCompletableFactory(private val viewGoal: GoalEvent) :
  Function<Any, Any> {
  override fun apply(view: Any): Any {
    return Completable.fromCallable(ViewGoalUpdateCallable(viewGoal, view as View))
  }
}
