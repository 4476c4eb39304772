package c.a.a.geofence

import io.reactivex.functions.Function

/**
 * Ignores its input and always returns outer.result, cast unchecked to R.
 */
class FenceResultMapper<T, R>(private val outer: GeofenceManager.Registration) : Function<T, R> {
    override fun apply(t: T & Any): R {
        @Suppress("UNCHECKED_CAST")
        return outer.result as R
    }
}
