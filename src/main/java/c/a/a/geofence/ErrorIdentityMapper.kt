package c.a.a.geofence

import j.a.y.e_2

/**
 * Passes every throwable through unchanged.
 */
val ErrorIdentityMapper = e_2<Throwable, Throwable> { throwable: Throwable -> throwable }
