package analytics.goal

import analytics.GoalFragmentInfo
import analytics.reach.ReachType
import analytics.reach.ViewType

/**
 * A stored goal, the key of [GoalStore.definedGoalsDataSet].
 */
abstract class GoalData : GoalKey() {
    abstract val goalType: ReachType
    abstract val activityClassName: String
    abstract val viewGoals: List<GoalEvent>
    /**
     * The string form of goalType; ButtonGoalTypePredicate compares it with
     * ReachType.BUTTON_CLICK.toString().
     */
    override val type: String get() = goalType.toString()
}

/**
 * Reached when its activity starts at the end of the activity funnel.
 */
data class ActivityReachGoalData(
    override val goalType: ReachType,
    override val name: String,
    override val activityClassName: String,
    val activityFunnel: List<String>,
    override val viewGoals: List<GoalEvent>
) : GoalData()

/**
 * Reached when its fragment starts at the end of its container's fragment funnel.
 */
data class FragmentReachGoalData(
    override val goalType: ReachType,
    override val name: String,
    override val activityClassName: String,
    val fragmentInfo: GoalFragmentInfo,
    val fragmentFunnel: List<String>,
    override val viewGoals: List<GoalEvent>
) : GoalData()

/**
 * Reached when its button is clicked, in an activity or (with [fragmentInfo]) a fragment.
 */
data class ButtonClickGoalData(
    override val goalType: ReachType,
    override val name: String,
    override val activityClassName: String,
    val fragmentInfo: GoalFragmentInfo?,
    val buttonId: String,
    override val viewGoals: List<GoalEvent>
) : GoalData()

/**
 * A view goal of goal [goalName]: the view's value must be one of [targetValues].
 * [currentValue] is the value last read from the view.
 */
data class GoalEvent(
    val goalName: String,
    val targetValues: List<String>,
    val viewType: ViewType,
    val viewId: String,
    val activityClassName: String,
    val goalFragmentInfo: GoalFragmentInfo?
) {
    /**
     * Declared outside the constructor, so it is left out of equals and hashCode. A GoalEvent
     * stays findable as a map key while its value changes.
     */
    var currentValue: String? = null

    /**
     * Whether the current value is one of the target values.
     */
    val reached: Boolean get() = currentValue in targetValues
}
