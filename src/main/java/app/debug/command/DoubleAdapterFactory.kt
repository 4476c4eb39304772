/*
 * Makes Moshi read JSON numbers bound to Double as Long when they have no decimal point, and as
 * Double otherwise; writing and non-number tokens go to the next adapter in the chain.
 */
package app.debug.command

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class DoubleAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi try later factories for every other type.
        if (type != Double::class && type != Double::class.javaObjectType) return null

        val defaultAdapter = moshi.nextAdapter<Any>(this, type, annotations)
        return DoubleOrLongAdapter(defaultAdapter)
    }

    class DoubleOrLongAdapter(val adapter: JsonAdapter<Any>) : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {

            return if (reader.peek() == JsonReader.Token.NUMBER) {
                val string = reader.nextString()
                // For example, 3 yields Long 3 and 2.5 yields Double 2.5, while 1e5 has no dot, so
                // toLong throws.
                if (string.contains(".")) {
                    string.toDouble()
                } else {
                    string.toLong()
                }
            }
            else adapter.fromJson(reader)
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            adapter.toJson(writer, value)
        }

    }
}
