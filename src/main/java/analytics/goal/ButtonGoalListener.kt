/*
 * Installs a click listener on the view it receives that keeps the button's existing listener and
 * then starts the goal check. The two public constructors differ only in whether view values are
 * read from a fragment or from an activity; each captures that source in the updateViewGoalValues
 * lambda.
 */
package analytics.goal

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import app.factory.cpuThread
import app.ui.click.ButtonClickListener
import app.utils.getOnClickListener
import co.brimevio.plus.analytics.AnalyticsException
import common.utils.subscribe
import io.reactivex.Completable
import io.reactivex.functions.Consumer

/**
 * Wraps the click listener of the goal's button so that a click reads the goal's view values from
 * the activity or fragment, then checks the goal.
 */
class ButtonGoalListener private constructor(private val goalManager: GoalTracker,
                                             private val goal: ButtonClickGoalData,
                                             private val updateViewGoalValues: (List<GoalEvent>) -> Completable)
    : Consumer<Any> {
    constructor(goalManager: GoalTracker, goal: ButtonClickGoalData, fragment: Fragment) :
            this(goalManager, goal, { goalManager.store.updateViewGoals(it, fragment) })

    constructor(goalManager: GoalTracker, goal: ButtonClickGoalData, activity: Activity) :
            this(goalManager, goal, { goalManager.store.updateViewGoals(it, activity) })

    override fun accept(it: Any?) {
        // A non-null argument that is not a View fails at this cast; null, or a View that is not a
        // Button, reaches the AnalyticsException below with the goal's button id.
        val view = it as View?
        if (view !is Button)
            throw AnalyticsException(
                    "Setting listener for button-click goal failed, no button was found with the given id",
                    "Id" to goal.buttonId)

        val oldListener = view.getOnClickListener()
        // A listener that is already a ButtonClickListener is not wrapped again
        if (oldListener !is ButtonClickListener) {
            view.setOnClickListener(ButtonClickListener {
                oldListener?.onClick(view)

                // The old listener runs first, then the view values are refreshed, then the goal
                // check; the chain is subscribed on the cpuThread() scheduler through the common
                // subscribe helper, tagged "Goal".
                updateViewGoalValues(goal.viewGoals)
                        .andThen(goalManager.buttonClickHandler.checkButtonGoal(goal))
                        .subscribeOn(cpuThread())
                        .subscribe(arrayOf("Goal"), null)
            })
        }
    }
}
