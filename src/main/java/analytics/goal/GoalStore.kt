package analytics.goal

import analytics.GoalFragmentInfo
import analytics.viewIn
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.SessionFragmentInfo
import app.core.AppState
import app.debug.command.MoshiProvider
import app.log.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * The goals from the server with their view goals, kept in [AppState] as JSON: the goals under
 * "analytics_goals", the views' current values under "analytics_view_goals".
 */
class GoalStore(
    context: Context,
    private val moshi: MoshiProvider,
    val fragmentInfoResolver: GoalFragmentInfoResolver,
    appState: AppState
) {
    val definedGoalList: MutableList<DefinedGoal> = mutableListOf()
    val definedGoalsDataSet: MutableMap<GoalData, Boolean> = mutableMapOf()

    /**
     * Each view goal, to whether its current value is one of its target values.
     */
    val definedViewGoalsDataSet: MutableMap<GoalEvent, Boolean> = mutableMapOf()

    /**
     * The defaults "[]" and "{}" make a first run parse to no goals and no values.
     */
    private var storedGoals by appState.StringValue("analytics_goals", "[]")
    private var storedViewValues by appState.StringValue("analytics_view_goals", "{}")

    private val goalsAdapter: JsonAdapter<List<DefinedGoal>>
        get() = moshi.adapterForType(Types.newParameterizedType(List::class.java, DefinedGoal::class.java))
    private val valuesAdapter: JsonAdapter<Map<String, String?>>
        get() = moshi.adapterForType(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))

    /**
     * Must stay below storedGoals and storedViewValues, since Kotlin runs initializers in
     * declaration order. Goals are registered before values are applied, so values only reach view
     * goals that registration created; values of vanished goals are dropped. On failure, what was
     * registered before it stays.
     */
    init {
        try {
            goalsAdapter.fromJson(storedGoals)?.forEach { register(it) }
            val values = valuesAdapter.fromJson(storedViewValues).orEmpty()
            definedViewGoalsDataSet.entries.forEach {
                // A missing key gives null, which is never a target value, so the goal reads as
                // not reached.
                it.key.currentValue = values[it.key.valueKey]
                it.setValue(it.key.reached)
            }
        } catch (e: Exception) {
            Logger.error("Goal", "Reading the stored goals failed", e)
        }
    }

    /**
     * For example, goal "Signup" with view id "email" is stored under "Signup/email".
     */
    private val GoalEvent.valueKey get() = "$goalName/$viewId"

    /**
     * Replaces a goal of the same name with [goal], with its view goals.
     */
    fun register(goal: DefinedGoal) {
        GoalUpsertConsumer(this).accept(goal)
        goal.viewGoals.forEach { viewGoal ->
            val fragmentInfo = viewGoal.fragmentInfo?.let {
                GoalFragmentInfo(it.actualName, fragmentInfoResolver.fragmentNameFor(it), it.fragmentId, viewGoal.activityClassName)
            }
            // Registering resets the flag to false; init restores it from the stored values
            // afterwards.
            definedViewGoalsDataSet[GoalEvent(goal.name, viewGoal.targetValues, viewGoal.viewType, viewGoal.viewId,
                viewGoal.activityClassName, fragmentInfo)] = false
        }
        GoalRegistrationConsumer(this).accept(goal)
    }

    /**
     * Drops the goals of these names with their view goals.
     */
    fun remove(goalNames: Collection<String>) {
        // All three collections are filtered, so no view goal outlives its goal.
        definedGoalList.removeAll { it.name in goalNames }
        definedGoalsDataSet.keys.removeAll { it.name in goalNames }
        definedViewGoalsDataSet.keys.removeAll { it.goalName in goalNames }
    }

    fun persist() {
        storedGoals = goalsAdapter.toJson(definedGoalList.toList())
        // Nulls are stored too. Two view goals with the same goal name and view id share one
        // entry, and the later one wins.
        storedViewValues = valuesAdapter.toJson(definedViewGoalsDataSet.keys.associate { it.valueKey to it.currentValue })
    }

    /**
     * The view goals of this fragment.
     */
    fun viewGoalsByFragment(info: SessionFragmentInfo): Observable<GoalEvent> =
        Observable.fromIterable(definedViewGoalsDataSet.keys).filter {
            // Comparing with true makes view goals without fragment info never match.
            it.activityClassName == info.activityName && it.goalFragmentInfo?.matches(info) == true
        }

    /**
     * Reads the current value of each view goal whose view the activity shows; the others keep theirs.
     */
    fun updateViewGoals(viewGoals: List<GoalEvent>, activity: Activity): Completable =
        updateViewGoals(viewGoals, activity.window.decorView)

    fun updateViewGoals(viewGoals: List<GoalEvent>, fragment: Fragment): Completable =
        updateViewGoals(viewGoals, fragment.view)

    /**
     * A null root or a missing view gives an empty Maybe, so that goal is skipped and keeps its
     * value.
     */
    private fun updateViewGoals(viewGoals: List<GoalEvent>, root: View?): Completable =
        Observable.fromIterable(viewGoals)
            .flatMapCompletable { viewGoal ->
                Maybe.fromCallable<View> { viewGoal.viewIn(root) }
                    .filter(ViewTypeMatcher)
                    .flatMapCompletable(ViewClickCompletableMapper(viewGoal))
                    .doOnComplete { if (viewGoal in definedViewGoalsDataSet) definedViewGoalsDataSet[viewGoal] = viewGoal.reached }
            }
            .doOnComplete { persist() }
}
