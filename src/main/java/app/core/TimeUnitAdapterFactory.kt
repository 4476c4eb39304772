/*
 * Moshi factory that stores a TimeSpan as one number whose unit is picked by a qualifier
 * annotation. create returns null for any other type, so Moshi moves on to other factories.
 * Otherwise it uses the first annotation that matches one of five unit markers and falls back to
 * milliseconds. TimeUnitAdapter reads a long in that unit and writes the span converted to it.
 */
package app.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

object TimeUnitAdapterFactory : JsonAdapter.Factory {
    /**
     * TimeUnitAdapter maps these markers as follows: ExportMarker is millis, Seconds is seconds,
     * ReflectMarker is minutes, ProviderMarker is hours and Days is days.
     */
    private val unitAnnotations = setOf(
        ExportMarker::class.java,
        Seconds::class.java,
        ReflectMarker::class.java,
        ProviderMarker::class.java,
        Days::class.java)

    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        if (type != TimeSpan::class.java) return null

        for (annotation in annotations) {
            for (unit in unitAnnotations) {
                if (annotation.annotationClass.java == unit) {
                    return TimeUnitAdapter(unit)
                }
            }
        }

        // Without a time unit annotation the time span is read as millis.
        return TimeUnitAdapter(ExportMarker::class.java)
    }


    class TimeUnitAdapter(private val unitAnnotation: Class<out Annotation>) : JsonAdapter<TimeSpan>() {
        override fun fromJson(reader: JsonReader): TimeSpan? {
            // Example: under Seconds, the JSON value 90 becomes TimeSpan(90, SECONDS), whose
            // millis is 90000.
            return TimeSpan(reader.nextLong(), when (unitAnnotation) {
                ExportMarker::class.java -> TimeUnit.MILLISECONDS
                Seconds::class.java -> TimeUnit.SECONDS
                ReflectMarker::class.java -> TimeUnit.MINUTES
                ProviderMarker::class.java -> TimeUnit.HOURS
                Days::class.java -> TimeUnit.DAYS
                else -> throw IllegalArgumentException("Invalid time unit annotation $unitAnnotation")
            })
        }

        override fun toJson(writer: JsonWriter, value: TimeSpan?) {
            writer.value(when (unitAnnotation) {
                // Conversions truncate, so a 90-second span written under ProviderMarker becomes
                // 0; a null value gives a JSON null.
                ExportMarker::class.java -> value?.millis
                Seconds::class.java -> value?.seconds
                // Minutes are computed from the stored amount and unit because TimeSpan keeps no
                // precomputed minutes.
                ReflectMarker::class.java -> value?.unit?.toMinutes(value.amount)
                ProviderMarker::class.java -> value?.hours
                Days::class.java -> value?.days
                else -> throw IllegalArgumentException("Invalid time unit annotation $unitAnnotation")
            })
        }

    }
}
