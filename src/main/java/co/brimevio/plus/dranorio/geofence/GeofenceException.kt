package co.brimevio.plus.dranorio.geofence

/**
 * A geofence could not be registered or removed; the data pairs are added to the log entry.
 */
class GeofenceException(message: String, cause: Throwable?, val data: Array<out Pair<String, Any?>>?) :
    Exception(message, cause)
