package app.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Error counts of one notification message: per build step, and per missing resource or bad action.
 */
class NotificationErrorStats {
    val buildStepErrors: MutableMap<NotificationBuildStep, Int> = mutableMapOf()
    val resourceErrors: MutableMap<ResourceErrorType, Int> = mutableMapOf()
    val reasonCounts get() = buildStepErrors
    val typeCounts get() = resourceErrors

    /**
     * Writes the enum keys as their JSON names.
     */
    class Adapter(moshi: Moshi) : JsonAdapter<NotificationErrorStats>() {
        private val stepAdapter = moshi.adapter(NotificationBuildStep::class.java)
        private val errorAdapter = moshi.adapter(ResourceErrorType::class.java)

        override fun fromJson(reader: JsonReader): NotificationErrorStats? {
            // A JSON null gives null; any value other than an object fails the cast.
            val json = reader.readJsonValue() as Map<*, *>? ?: return null
            return NotificationErrorStats().apply {
                (json["build_step_errors"] as Map<*, *>?)?.forEach { (step, count) ->
                    buildStepErrors[stepAdapter.fromJsonValue(step)!!] = (count as Number).toInt()
                }
                (json["resource_errors"] as Map<*, *>?)?.forEach { (error, count) ->
                    resourceErrors[errorAdapter.fromJsonValue(error)!!] = (count as Number).toInt()
                }
            }
        }

        override fun toJson(writer: JsonWriter, value: NotificationErrorStats?) {
            // A null value writes JSON null; keys use the enums' JSON names, so fromJson reads
            // them back.
            writer.jsonValue(value?.let {
                mapOf("build_step_errors" to it.buildStepErrors.mapKeys { (step) -> stepAdapter.toJsonValue(step) },
                        "resource_errors" to it.resourceErrors.mapKeys { (error) -> errorAdapter.toJsonValue(error) })
            })
        }
    }
}
