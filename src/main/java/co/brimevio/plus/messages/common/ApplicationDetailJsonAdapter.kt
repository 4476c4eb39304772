package co.brimevio.plus.messages.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] implementation for [ApplicationDetail]
 */
class ApplicationDetailJsonAdapter(moshi: Moshi)
    : JsonAdapter<ApplicationDetail>() {

    /*
     * Options for JsonReader.selectName, in the order of the indices matched below
     */
    private val options = JsonReader.Options.of("name", "usage", "version", "version_code", "first_install", "last_update", "system_app", "hidden")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Shared by "usage", "version_code", "first_install" and "last_update".
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "usage")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "version")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "systemApp")

    override fun toString(): String = "GeneratedJsonAdapter(ApplicationDetail)"

    override fun fromJson(reader: JsonReader): ApplicationDetail {
        var name: String? = null
        var usage: Long? = null
        var version: String? = null
        var versionCode: Long? = null
        var firstInstall: Long? = null
        var lastUpdate: Long? = null
        var systemApp: Boolean? = null
        var hidden: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                1 -> usage = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'usage' was null at ${reader.path}")
                2 -> version = nullableStringAdapter.fromJson(reader)
                3 -> versionCode = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'versionCode' was null at ${reader.path}")
                4 -> firstInstall = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'firstInstall' was null at ${reader.path}")
                5 -> lastUpdate = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'lastUpdate' was null at ${reader.path}")
                6 -> systemApp = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'systemApp' was null at ${reader.path}")
                7 -> hidden = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'hidden' was null at ${reader.path}")
            }
        }
        reader.endObject()
        if (name == null) {
            throw JsonDataException("Required property 'name' missing at ${reader.path}")
        }
        if (usage == null) {
            throw JsonDataException("Required property 'usage' missing at ${reader.path}")
        }
        if (versionCode == null) {
            throw JsonDataException("Required property 'versionCode' missing at ${reader.path}")
        }
        if (firstInstall == null) {
            throw JsonDataException("Required property 'firstInstall' missing at ${reader.path}")
        }
        if (lastUpdate == null) {
            throw JsonDataException("Required property 'lastUpdate' missing at ${reader.path}")
        }
        if (systemApp == null) {
            throw JsonDataException("Required property 'systemApp' missing at ${reader.path}")
        }
        if (hidden == null) {
            throw JsonDataException("Required property 'hidden' missing at ${reader.path}")
        }
        // An absent version reads as null.
        return ApplicationDetail(
                name = name,
                usage = usage,
                version = version,
                versionCode = versionCode,
                firstInstall = firstInstall,
                lastUpdate = lastUpdate,
                systemApp = systemApp,
                hidden = hidden
        )
    }

    override fun toJson(writer: JsonWriter, value: ApplicationDetail?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("usage")
        longAdapter.toJson(writer, value.usage)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value.version)
        writer.name("version_code")
        longAdapter.toJson(writer, value.versionCode)
        writer.name("first_install")
        longAdapter.toJson(writer, value.firstInstall)
        writer.name("last_update")
        longAdapter.toJson(writer, value.lastUpdate)
        writer.name("system_app")
        booleanAdapter.toJson(writer, value.systemApp)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value.hidden)
        writer.endObject()
    }
}
