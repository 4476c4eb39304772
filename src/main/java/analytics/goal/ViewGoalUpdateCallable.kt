package analytics.goal

import android.view.View
import android.widget.Switch
import android.widget.TextView
import java.util.concurrent.Callable

/**
 * Keeps the view's value as the view goal's current value: a switch's checked state, a text view's text.
 */
class ViewGoalUpdateCallable(private val viewGoal: GoalEvent, private val view: View) : Callable<Any> {
    override fun call(): Any {
        // Switch must be tested before TextView: a Switch is a TextView and would otherwise report
        // its label text. Other views keep the previous value.
        viewGoal.currentValue = when (view) {
            is Switch -> view.isChecked.toString()
            is TextView -> view.text.toString()
            else -> viewGoal.currentValue
        }
        return Unit
    }
}
