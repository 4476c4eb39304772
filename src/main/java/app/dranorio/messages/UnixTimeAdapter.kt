package app.dranorio.messages

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson
import java.util.Date

/**
 * Marks a date that is written as Unix time (whole seconds) rather than as the default epoch
 * milliseconds.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class UnixTime

/**
 * Reads and writes [UnixTime] dates as whole seconds since the epoch.
 */
internal object UnixTimeAdapter {
    @ToJson
    fun toJson(@UnixTime date: Date): Long = date.time / 1000

    @FromJson
    @UnixTime
    fun fromJson(seconds: Long): Date = Date(seconds * 1000)
}
