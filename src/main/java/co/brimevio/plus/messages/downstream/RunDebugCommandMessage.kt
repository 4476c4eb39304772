package co.brimevio.plus.messages.downstream

import app.messaging2.TypedAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Asks the SDK to run the debug command commandId with params.
 */
class RunDebugCommandMessage(val commandId: String, val params: List<String> = emptyList()) {
    companion object : TypedAdapter<RunDebugCommandMessage>(25, ::RunDebugCommandMessageJsonAdapter)
}

class RunDebugCommandMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RunDebugCommandMessage>() {
    override fun fromJson(reader: JsonReader): RunDebugCommandMessage {
        val json = reader.readMessageObject()
        return RunDebugCommandMessage(json.required("command_id") as String, json.stringList("params"))
    }

    override fun toJson(writer: JsonWriter, value: RunDebugCommandMessage?) {
        writer.jsonValue(value?.let { mapOf("command_id" to it.commandId, "params" to it.params) })
    }
}
