/*
 * Maps a View to a Completable that runs ViewGoalUpdateCallable for the held view goal.
 */
package analytics.goal

import android.view.View
import io.reactivex.Completable
import io.reactivex.functions.Function

internal class ViewClickCompletableMapper(private val viewGoal: GoalEvent) :
  Function<View, Completable> {
  override fun apply(view: View): Completable {
    return Completable.fromCallable(ViewGoalUpdateCallable(viewGoal, view))
  }
}
