package co.brimevio.plus.analytics.messages.downstream

import analytics.goal.DefinedGoal
import app.messaging2.TypedAdapter
import co.brimevio.plus.messages.downstream.readMessageObject
import co.brimevio.plus.messages.downstream.required
import co.brimevio.plus.messages.downstream.stringList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Goals to add, or to replace the stored goals of the same names.
 */
class NewGoalMessage(val goals: List<DefinedGoal>) {
    /**
     * Incoming messages with type id 40 are read with NewGoalMessageJsonAdapter.
     */
    companion object : TypedAdapter<NewGoalMessage>(40, ::NewGoalMessageJsonAdapter)
}

class NewGoalMessageJsonAdapter(moshi: Moshi) : JsonAdapter<NewGoalMessage>() {
    /**
     * Each goal is read through DefinedGoal, so the Moshi passed in must know its concrete goal
     * types.
     */
    private val goalAdapter = moshi.adapter(DefinedGoal::class.java)

    /**
     * "goals" must be present; a goal entry that reads as null throws.
     */
    override fun fromJson(reader: JsonReader): NewGoalMessage =
            NewGoalMessage((reader.readMessageObject().required("goals") as List<*>).map { goalAdapter.fromJsonValue(it)!! })

    override fun toJson(writer: JsonWriter, value: NewGoalMessage?) {
        writer.jsonValue(value?.let { mapOf("goals" to it.goals.map(goalAdapter::toJsonValue)) })
    }
}

/**
 * Names of the goals to drop.
 */
class RemoveGoalMessage(val goalNames: List<String>) {
    /**
     * Incoming messages with type id 41 are read with RemoveGoalMessageJsonAdapter.
     */
    companion object : TypedAdapter<RemoveGoalMessage>(41, ::RemoveGoalMessageJsonAdapter)
}

class RemoveGoalMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveGoalMessage>() {
    override fun fromJson(reader: JsonReader): RemoveGoalMessage =
            RemoveGoalMessage(reader.readMessageObject().stringList("goal_names"))

    override fun toJson(writer: JsonWriter, value: RemoveGoalMessage?) {
        writer.jsonValue(value?.let { mapOf("goal_names" to it.goalNames) })
    }
}
