package co.brimevio.plus.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads a [baseType] as the subtype that the JSON object's [labelKey] field names, and writes
 * that field back beside the subtype's own fields.
 */
class RuntimeJsonAdapterFactory<T : Any>(private val baseType: Class<T>, private val labelKey: String) : JsonAdapter.Factory {
    /**
     * Insertion-ordered, so toJson uses the first registered label whose class matches.
     */
    private val subtypes = LinkedHashMap<String, Pair<Class<out T>, (Moshi) -> Any>>()

    /**
     * Builds the adapter for objects with an unknown or missing label, when [fallbackValue] is null;
     * it also writes values of classes that have no label.
     */
    var fallbackJsonAdapter: ((Moshi) -> Any)? = null

    /**
     * The value read for objects with an unknown or missing label.
     */
    var fallbackValue: T? = null

    fun registerSubtype(label: String, subtype: Class<out T>, adapterFactory: (Moshi) -> Any) {
        // Registering a label again replaces its class and adapter.
        subtypes[label] = subtype to adapterFactory
    }

    /**
     * Only the exact base type gets this adapter; nullSafe handles JSON null and null values in
     * both directions.
     */
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
            if (type != baseType) null else object : JsonAdapter<T>() {
                override fun fromJson(reader: JsonReader): T? {
                    // The whole object is read first, so the label may come anywhere among the
                    // fields.
                    val json = reader.readJsonValue() as? Map<*, *>
                            ?: throw JsonDataException("Expected a JSON object at ${reader.path}")
                    val factory = subtypes[json[labelKey]]?.second
                    // For an unknown or missing label, fallbackValue takes precedence over
                    // fallbackJsonAdapter.
                    if (factory == null) fallbackValue?.let { return it }
                    val adapter = (factory ?: fallbackJsonAdapter
                            ?: throw JsonDataException("Unknown $labelKey '${json[labelKey]}'"))(moshi) as JsonAdapter<*>
                    // The cast throws ClassCastException when the chosen adapter reads something
                    // that is not a T.
                    return baseType.cast(adapter.fromJsonValue(json))
                }

                @Suppress("UNCHECKED_CAST")
                override fun toJson(writer: JsonWriter, value: T?) {
                    // Only the exact class matches, so a subclass of a registered subtype uses the
                    // fallback adapter.
                    val subtype = subtypes.entries.firstOrNull { it.value.first == value!!.javaClass }
                    val factory = subtype?.value?.second ?: fallbackJsonAdapter
                            ?: throw IllegalArgumentException("No $labelKey for ${value!!.javaClass}")
                    val json = (factory(moshi) as JsonAdapter<Any>).toJsonValue(value) as Map<*, *>
                    // Values written by the fallback get no label; a label key among the subtype's
                    // own fields would override it, since the right-hand map wins.
                    writer.jsonValue(if (subtype == null) json else mapOf(labelKey to subtype.key) + json)
                }
            }.nullSafe()
}
