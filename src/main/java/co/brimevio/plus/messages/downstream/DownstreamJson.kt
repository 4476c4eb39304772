package co.brimevio.plus.messages.downstream

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

/**
 * Reads a downstream message's JSON object; a message that is no object does not parse.
 */
internal fun JsonReader.readMessageObject(): Map<*, *> =
        readJsonValue() as? Map<*, *> ?: throw JsonDataException("Expected a JSON object at $path")

internal fun Map<*, *>.required(name: String): Any =
        this[name] ?: throw JsonDataException("Required value '$name' missing")

@Suppress("UNCHECKED_CAST")
internal fun Map<*, *>.stringList(name: String): List<String> = (this[name] as List<String>?).orEmpty()
