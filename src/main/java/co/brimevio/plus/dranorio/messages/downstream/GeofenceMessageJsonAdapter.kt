/*
 * Converts a geofence message between a JSON object and `GeofenceMessage`, using Moshi
 * sub-adapters that are looked up once when the adapter is built. `fromJson` matches each name
 * against the `options` table and uses the returned index to decide which local variable receives
 * the value. Six properties (message_id, id, lat, long, radius, message) must be present and
 * non-null. The others are optional, and a per-field flag separates an explicit null from an
 * absent key. The object is built from the required values and then copied with the optional ones.
 * `toJson` writes all thirteen names in a fixed order and passes every field, null or not, to its
 * sub-adapter.
 */
package co.brimevio.plus.dranorio.messages.downstream

import app.core.ExportMarker
import app.core.TimeSpan
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

/**
 * [JsonAdapter] implementation for [GeofenceMessage]
 */
internal class GeofenceMessageJsonAdapter (moshi: Moshi)
    : JsonAdapter<GeofenceMessage>() {

        /* ktlint-disable max-line-length */

        /*
         * Options for JsonReader.selectName, in the order of the indices matched below
         */
        private val options = JsonReader.Options.of("message_id", "id", "lat", "long", "radius", "expiration_date", "trigger", "trigger_on_init", "dwell_time", "responsiveness", "limit", "rate_limit", "message")

        /**
         * Shared by message_id and id. The last argument to `moshi.adapter` only names the
         * property in Moshi's lookup error messages, here and in the other adapter fields.
         */
        private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "messageId")

        private val doubleAdapter = moshi.adapter<Double>(Double::class.java, kotlin.collections.emptySet(), "lat")

        private val floatAdapter = moshi.adapter<Float>(Float::class.java, kotlin.collections.emptySet(), "radius")

        /**
         * Nullable, so a JSON null is read as null instead of being rejected; the matching flag in
         * `fromJson` decides whether that null replaces the constructor default.
         */
        private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, kotlin.collections.emptySet(), "expirationDate")

        private val intAdapter = moshi.adapter<Int>(Int::class.java, kotlin.collections.emptySet(), "trigger")

        private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "triggerOnInit")

        /**
         * Its qualifier annotations are read reflectively from the field with this exact name, so
         * renaming the field changes which qualifiers apply. The one adapter serves dwell_time,
         * responsiveness and rate_limit.
         */
        @field:ExportMarker
        private val nullableTimeAtMillisAdapter = moshi.adapter<TimeSpan?>(TimeSpan::class.java, Types.getFieldJsonQualifierAnnotations(GeofenceMessageJsonAdapter::class.java, "nullableTimeAtMillisAdapter"), "dwellTime")

        private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, kotlin.collections.emptySet(), "limit")

        /**
         * Built for a parameterized `Map<String, Any?>` so nested JSON in "message" is read as
         * generic maps, lists and primitives rather than as a typed object.
         */
        private val mapOfStringAnyAdapter = moshi.adapter<kotlin.collections.Map<String, kotlin.Any?>>(Types.newParameterizedType(kotlin.collections.Map::class.java, String::class.java, kotlin.Any::class.java), kotlin.collections.emptySet(), "message")

        override fun toString(): String = "GeneratedJsonAdapter(GeofenceMessage)"

        /**
         * Values are collected in nullable locals first because JSON keys may arrive in any order;
         * construction waits until the whole object has been read.
         */
        override fun fromJson(reader: JsonReader): GeofenceMessage {
            var messageId: String? = null
            var id: String? = null
            var lat: Double? = null
            var long: Double? = null
            var radius: Float? = null
            var expirationDate: Date? = null
            // These `...Set` flags let an explicit null override the default. For example,
            // {"expiration_date": null} sets the flag and copies in null, while a missing key
            // leaves the default in place.
            var expirationDateSet = false
            var trigger: Int? = null
            var triggerOnInit: Boolean? = null
            var triggerOnInitSet = false
            var dwellTime: TimeSpan? = null
            var dwellTimeSet = false
            var responsiveness: TimeSpan? = null
            var responsivenessSet = false
            var limit: Int? = null
            var limitSet = false
            var rateLimit: TimeSpan? = null
            var rateLimitSet = false
            var message: kotlin.collections.Map<String, kotlin.Any?>? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // `selectName` returns the position of the name in `options` (0 for "message_id"
                // up to 12 for "message"), or -1 for a name that is not in the table.
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Both the name and its value must be consumed, or the next `selectName`
                        // would start reading from inside the skipped value.
                        reader.skipValue()
                    }
                    // A present-but-null required value fails at once, with the reader path. If a
                    // key repeats, the later value overwrites the earlier one.
                    0 -> messageId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'messageId' was null at ${reader.path}")
                    1 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                    2 -> lat = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'lat' was null at ${reader.path}")
                    3 -> long = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'long' was null at ${reader.path}")
                    4 -> radius = floatAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'radius' was null at ${reader.path}")
                    5 -> {
                        expirationDate = nullableDateAdapter.fromJson(reader)
                        expirationDateSet = true
                    }
                    // Trigger has no flag because null is never stored here; a missing key leaves
                    // it null, which later selects the default.
                    6 -> trigger = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'trigger' was null at ${reader.path}")
                    7 -> {
                        triggerOnInit = nullableBooleanAdapter.fromJson(reader)
                        triggerOnInitSet = true
                    }
                    8 -> {
                        dwellTime = nullableTimeAtMillisAdapter.fromJson(reader)
                        dwellTimeSet = true
                    }
                    9 -> {
                        responsiveness = nullableTimeAtMillisAdapter.fromJson(reader)
                        responsivenessSet = true
                    }
                    10 -> {
                        limit = nullableIntAdapter.fromJson(reader)
                        limitSet = true
                    }
                    11 -> {
                        rateLimit = nullableTimeAtMillisAdapter.fromJson(reader)
                        rateLimitSet = true
                    }
                    12 -> message = mapOfStringAnyAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'message' was null at ${reader.path}")
                }
            }
            // The presence checks run only after the object has been fully read, so every key has
            // had a chance to appear.
            reader.endObject()
            if (messageId == null) {
                throw JsonDataException("Required property 'messageId' missing at ${reader.path}")
            }
            if (id == null) {
                throw JsonDataException("Required property 'id' missing at ${reader.path}")
            }
            if (lat == null) {
                throw JsonDataException("Required property 'lat' missing at ${reader.path}")
            }
            if (long == null) {
                throw JsonDataException("Required property 'long' missing at ${reader.path}")
            }
            if (radius == null) {
                throw JsonDataException("Required property 'radius' missing at ${reader.path}")
            }
            if (message == null) {
                throw JsonDataException("Required property 'message' missing at ${reader.path}")
            }
            // JSON "id" becomes `geofenceId` and "long" becomes `lng`; only the required values
            // are passed here, so the remaining properties take their constructor defaults.
            val result = GeofenceMessage(
                    messageId = messageId,
                    geofenceId = id,
                    lat = lat.toDouble(),
                    lng = long.toDouble(),
                    radius = radius.toFloat(),
                    message = message
            )
            // The second step keeps each default unless the JSON supplied the key. For example, a
            // `limit` of null with `limitSet` true yields null, while an absent `limit` keeps
            // `result.limit`.
            return result.copy(
                    expirationDate = if (expirationDateSet) expirationDate else result.expirationDate,
                    trigger = trigger ?: result.trigger,
                    triggerOnInit = if (triggerOnInitSet) triggerOnInit else result.triggerOnInit,
                    dwellTime = if (dwellTimeSet) dwellTime else result.dwellTime,
                    responsiveness = if (responsivenessSet) responsiveness else result.responsiveness,
                    limit = if (limitSet) limit else result.limit,
                    rateLimit = if (rateLimitSet) rateLimit else result.rateLimit
            )
        }

        override fun toJson(
                writer: JsonWriter,
                value: GeofenceMessage?) {
            // Top-level nulls are rejected. A caller that needs them must wrap this adapter with
            // `nullSafe()`, which handles null before this method runs.
            if (value == null) {
                throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            // The names match the `options` table that `fromJson` reads, so output from this
            // method can be read back by it.
            writer.beginObject()
            writer.name("message_id")
            stringAdapter.toJson(writer, value.messageId)
            writer.name("id")
            stringAdapter.toJson(writer, value.geofenceId)
            writer.name("lat")
            // Primitive properties are boxed because the sub-adapters are typed on the boxed
            // classes.
            doubleAdapter.toJson(writer, java.lang.Double.valueOf(value.lat))
            writer.name("long")
            doubleAdapter.toJson(writer, java.lang.Double.valueOf(value.lng))
            writer.name("radius")
            floatAdapter.toJson(writer, java.lang.Float.valueOf(value.radius))
            writer.name("expiration_date")
            nullableDateAdapter.toJson(writer, value.expirationDate)
            writer.name("trigger")
            intAdapter.toJson(writer, Integer.valueOf(value.trigger))
            writer.name("trigger_on_init")
            nullableBooleanAdapter.toJson(writer, value.triggerOnInit)
            writer.name("dwell_time")
            nullableTimeAtMillisAdapter.toJson(writer, value.dwellTime)
            writer.name("responsiveness")
            nullableTimeAtMillisAdapter.toJson(writer, value.responsiveness)
            writer.name("limit")
            nullableIntAdapter.toJson(writer, value.limit)
            writer.name("rate_limit")
            nullableTimeAtMillisAdapter.toJson(writer, value.rateLimit)
            writer.name("message")
            mapOfStringAnyAdapter.toJson(writer, value.message)
            writer.endObject()
        }
    }
