package co.brimevio.plus.analytics.goal

import analytics.goal.DefinedGoal
import analytics.reach.ReachType
import analytics.reach.ViewType
import co.brimevio.plus.messages.downstream.readMessageObject
import co.brimevio.plus.messages.downstream.required
import co.brimevio.plus.messages.downstream.stringList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A goal reached when activity [activityClassName] starts after [activityFunnel].
 */
data class ActivityReachGoal(
    override val id: String,
    override val name: String,
    override val activityClassName: String,
    val activityFunnel: List<String>,
    override val viewGoals: Set<ViewGoal>
) : DefinedGoal() {
    override val category get() = ReachType.ACTIVITY_REACH
}

/**
 * A goal reached when the fragment of [fragmentInfo] starts after [fragmentFunnel] in its container.
 */
data class FragmentReachGoal(
    override val id: String,
    override val name: String,
    override val activityClassName: String,
    val fragmentInfo: GoalMessageFragmentInfo,
    val fragmentFunnel: List<String>,
    override val viewGoals: Set<ViewGoal>
) : DefinedGoal() {
    override val category get() = ReachType.FRAGMENT_REACH
}

/**
 * A goal reached by a click on button [buttonId] of the activity, or of the fragment of [fragmentInfo].
 */
data class ButtonClickGoal(
    override val id: String,
    override val name: String,
    override val activityClassName: String,
    val fragmentInfo: GoalMessageFragmentInfo?,
    val buttonId: String,
    override val viewGoals: Set<ViewGoal>
) : DefinedGoal() {
    override val category get() = ReachType.BUTTON_CLICK
}

/**
 * A goal's fragment: its class name, its container id and its obfuscated names by app version code.
 */
data class GoalMessageFragmentInfo(val actualName: String, val fragmentId: String, val obfuscatedNames: Map<Long, String>)

/**
 * A view of a goal whose value must be one of [targetValues].
 */
data class ViewGoal(
    val viewType: ViewType,
    val viewId: String,
    val targetValues: List<String>,
    val activityClassName: String,
    val fragmentInfo: GoalMessageFragmentInfo?
)

/**
 * A null value gives null. Version-code keys arrive as strings: {"12": "x"} becomes 12L to "x". A
 * non-numeric key throws NumberFormatException.
 */
private fun fragmentInfoFrom(value: Any?): GoalMessageFragmentInfo? = (value as Map<*, *>?)?.let { json ->
    GoalMessageFragmentInfo(json.required("actual_name") as String, json.required("fragment_id") as String,
        (json["obfuscated_names"] as Map<*, *>?).orEmpty().entries.associate { (it.key as String).toLong() to it.value as String })
}

/**
 * Version codes are written back as strings, since JSON object keys are strings.
 */
private fun GoalMessageFragmentInfo?.toJsonValue() = this?.let {
    mapOf("actual_name" to it.actualName, "fragment_id" to it.fragmentId,
        "obfuscated_names" to it.obfuscatedNames.mapKeys { name -> name.key.toString() })
}

/**
 * A missing "view_goals" gives an empty set. Equal view goals collapse into one, since they are
 * data classes in a set.
 */
private fun Map<*, *>.viewGoals(moshi: Moshi): Set<ViewGoal> {
    val adapter = ViewGoalJsonAdapter(moshi)
    return (this["view_goals"] as List<*>?).orEmpty().map { adapter.fromJsonValue(it)!! }.toSet()
}

/**
 * The fields that every goal kind shares; each adapter adds its own on top.
 */
private fun DefinedGoal.commonJson(moshi: Moshi) = mapOf("id" to id, "name" to name, "activity" to activityClassName,
    "view_goals" to viewGoals.map { ViewGoalJsonAdapter(moshi).toJsonValue(it) })

/**
 * "view_type" is read and written with the Moshi adapter for ViewType. "fragment_info" is optional
 * and becomes null when absent.
 */
class ViewGoalJsonAdapter(private val moshi: Moshi) : JsonAdapter<ViewGoal>() {
    override fun fromJson(reader: JsonReader): ViewGoal {
        val json = reader.readMessageObject()
        return ViewGoal(moshi.adapter(ViewType::class.java).fromJsonValue(json.required("view_type"))!!,
            json.required("view_id") as String, json.stringList("target_values"), json.required("activity") as String,
            fragmentInfoFrom(json["fragment_info"]))
    }

    override fun toJson(writer: JsonWriter, value: ViewGoal?) {
        // A null goal is written as JSON null.
        writer.jsonValue(value?.let {
            mapOf("view_type" to moshi.adapter(ViewType::class.java).toJsonValue(it.viewType), "view_id" to it.viewId,
                "target_values" to it.targetValues, "activity" to it.activityClassName,
                "fragment_info" to it.fragmentInfo.toJsonValue())
        })
    }
}

class ActivityReachGoalJsonAdapter(private val moshi: Moshi) : JsonAdapter<ActivityReachGoal>() {
    override fun fromJson(reader: JsonReader): ActivityReachGoal {
        val json = reader.readMessageObject()
        return ActivityReachGoal(json.required("id") as String, json.required("name") as String,
            json.required("activity") as String, json.stringList("activity_funnel"), json.viewGoals(moshi))
    }

    override fun toJson(writer: JsonWriter, value: ActivityReachGoal?) {
        // Adds the funnel as a list of activity class names.
        writer.jsonValue(value?.let { it.commonJson(moshi) + ("activity_funnel" to it.activityFunnel) })
    }
}

class FragmentReachGoalJsonAdapter(private val moshi: Moshi) : JsonAdapter<FragmentReachGoal>() {
    override fun fromJson(reader: JsonReader): FragmentReachGoal {
        val json = reader.readMessageObject()
        // Unlike a button goal, a fragment goal must carry "fragment_info".
        return FragmentReachGoal(json.required("id") as String, json.required("name") as String,
            json.required("activity") as String, fragmentInfoFrom(json.required("fragment_info"))!!,
            json.stringList("fragment_funnel"), json.viewGoals(moshi))
    }

    override fun toJson(writer: JsonWriter, value: FragmentReachGoal?) {
        writer.jsonValue(value?.let {
            // "fragment_info" is written in the same shape that fragmentInfoFrom reads.
            it.commonJson(moshi) + mapOf("fragment_info" to it.fragmentInfo.toJsonValue(), "fragment_funnel" to it.fragmentFunnel)
        })
    }
}

class ButtonClickGoalJsonAdapter(private val moshi: Moshi) : JsonAdapter<ButtonClickGoal>() {
    override fun fromJson(reader: JsonReader): ButtonClickGoal {
        val json = reader.readMessageObject()
        return ButtonClickGoal(json.required("id") as String, json.required("name") as String,
            json.required("activity") as String, fragmentInfoFrom(json["fragment_info"]),
            json.required("button_id") as String, json.viewGoals(moshi))
    }

    override fun toJson(writer: JsonWriter, value: ButtonClickGoal?) {
        writer.jsonValue(value?.let {
            // A goal without a fragment writes "fragment_info" as null.
            it.commonJson(moshi) + mapOf("fragment_info" to it.fragmentInfo.toJsonValue(), "button_id" to it.buttonId)
        })
    }
}
