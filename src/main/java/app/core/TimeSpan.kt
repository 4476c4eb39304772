/*
 * Immutable duration that keeps the given amount and unit and precomputes them as millis, seconds,
 * hours and days. Comparison, equality, hashing, subtraction and toString all use millis only, so
 * TimeSpan(60, SECONDS) equals TimeSpan(1, MINUTES). format() renders a readable breakdown.
 */
package app.core

import java.util.concurrent.TimeUnit

open class TimeSpan constructor(amount: Long, unit: TimeUnit) {
    val amount = amount
    val unit = unit

    /**
     * TimeUnit conversions truncate toward zero and saturate at the Long limits, so 90 SECONDS
     * gives hours 0 and days 0.
     */
    val millis: Long = unit.toMillis(amount)
    val seconds: Long = unit.toSeconds(amount)
    val hours: Long = unit.toHours(amount)
    val days: Long = unit.toDays(amount)

    fun toMillis(): Long = millis

    operator fun compareTo(other: TimeSpan): Int {
        return when {
            this.millis < other.millis -> -1
            this.millis == other.millis -> 0
            else -> 1
        }
    }

    operator fun minus(other: TimeSpan): TimeSpan {
        // The result is always in MILLISECONDS and is negative when other is the longer span.
        return TimeSpan(this.millis - other.millis, TimeUnit.MILLISECONDS)
    }

    override fun equals(other: Any?): Boolean {
        return other is TimeSpan && this.millis == other.millis
    }

    override fun hashCode(): Int {
        return millis.hashCode()
    }

    override fun toString(): String {
        return millis.toString()
    }

    /**
     * Example: 90061001 ms becomes "1 days 1 hours 1 minutes 1 seconds 1 milliseconds"; any part
     * equal to zero is left out.
     */
    fun format(): String {
        val ms = millis
        if (ms == 0L) return "0"
        var result = ""
        // First extract days
        val day = 24 * 60 * 60 * 1000
        val hour = 60 * 60 * 1000
        val minute = 60 * 1000
        val second = 1000
        val d = ms / day
        if (d > 0) result += "$d days"
        var left = ms % day

        // Now extract hours
        val h = left / hour
        if (h > 0) result += " $h hours"
        left %= hour

        // Now extract minutes
        val min = left / minute
        if (min > 0) result += " $min minutes"
        left %= minute

        // Now extract seconds
        val s = left / second
        if (s > 0) result += " $s seconds"
        left %= second

        // Now extract millis
        val milli = left
        if (milli > 0) result += " $milli milliseconds"
        return result
    }
}
