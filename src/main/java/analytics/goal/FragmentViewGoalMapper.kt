package analytics.goal

import analytics.findView
import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.functions.Function

/**
 * Maps a [GoalEvent] to its view in the given [fragment].
 */
class FragmentViewGoalMapper(private val fragment: Fragment) : Function<GoalEvent, View> {
    /**
     * Throws when the fragment has no view or lacks the id, which fails the stream.
     */
    override fun apply(viewGoal: GoalEvent): View = viewGoal.findView(fragment)
}
