package analytics.goal

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import app.factory.cpuThread
import app.ui.click.ButtonClickListener
import app.utils.getOnClickListener
import app.utils.logError
import co.brimevio.plus.analytics.AnalyticsException
import io.reactivex.functions.Consumer

class ButtonGoalListener(private val goalManager: GoalTracker,
                         private val goal: ButtonGoal,
                         private val fragment: Fragment)
    : Consumer<Any> {
    override fun accept(it: Any?) {
        // A null or non-Button view fails the cast check and throws, naming the goal id.
        val view = it as View?
        if (view !is Button)
            throw AnalyticsException(
                    "Setting listener for button-click goal failed, no button was found with the given id",
                    "Id" to goal.id)

        val oldListener = view.getOnClickListener()
        // A listener that is already a ButtonClickListener is not wrapped again
        if (oldListener !is ButtonClickListener) {
            view.setOnClickListener(ButtonClickListener {
                // The original click behaviour runs first, so the goal check never replaces it.
                oldListener?.onClick(view)

                // View goal values are updated before the button goal is checked, and this work
                // runs off the click thread.
                goalManager.store
                        .updateViewGoalValues(goal.viewGoals, fragment)
                        .andThen(goalManager.buttonClickHandler.checkButtonGoal(goal))
                        .subscribeOn(cpuThread())
                        .logError("Goal")
            })
        }
    }
}
