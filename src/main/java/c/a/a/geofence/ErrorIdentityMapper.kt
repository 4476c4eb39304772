package c.a.a.geofence

import io.reactivex.functions.Function

/**
 * Passes every throwable through unchanged.
 */
val ErrorIdentityMapper = Function<Throwable, Throwable> { throwable: Throwable -> throwable }
