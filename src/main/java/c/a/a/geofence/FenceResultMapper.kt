package c.a.a.geofence

import j.a.y.e_2

/**
 * Ignores its input and always returns outer.result, cast unchecked to R.
 */
class FenceResultMapper<T, R>(private val outer: GeofenceManager.Registration) : e_2<T, R> {
    override fun a(t: T): R {
        @Suppress("UNCHECKED_CAST")
        return outer.result as R
    }
}
