package co.brimevio.plus.dranorio.messages.downstream

import app.core.ExportMarker
import app.core.TimeSpan
import app.dranorio.messages.DataCollector
import app.messaging2.TypedAdapter
import c.a.a.messages.mode.CollectionMode
import co.brimevio.plus.messages.downstream.readMessageObject
import co.brimevio.plus.messages.downstream.required
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Collect one collector's data now, or schedule its periodic collection, every interval when one
 * is given. Each collector's message has its own type, the task's type id.
 */
class ScheduleCollectionMessage(val mode: CollectionMode, @ExportMarker val interval: TimeSpan? = null) {
    companion object {
        fun adapterFor(task: DataCollector.Task): TypedAdapter<ScheduleCollectionMessage> =
                object : TypedAdapter<ScheduleCollectionMessage>(task.typeId, ::ScheduleCollectionMessageJsonAdapter) {}
    }
}

/**
 * The mode is "schedule" or "immediate"; the interval is in milliseconds.
 */
class ScheduleCollectionMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleCollectionMessage>() {
    private val modeAdapter = moshi.adapter(CollectionMode::class.java)
    private val intervalAdapter = moshi.adapter<TimeSpan>(TimeSpan::class.java, ExportMarker::class.java)

    override fun fromJson(reader: JsonReader): ScheduleCollectionMessage {
        val json = reader.readMessageObject()
        return ScheduleCollectionMessage(modeAdapter.fromJsonValue(json.required("mode"))!!,
                json["interval"]?.let(intervalAdapter::fromJsonValue))
    }

    override fun toJson(writer: JsonWriter, value: ScheduleCollectionMessage?) {
        writer.jsonValue(value?.let {
            mapOf("mode" to modeAdapter.toJsonValue(it.mode), "interval" to it.interval?.let(intervalAdapter::toJsonValue))
        })
    }
}
