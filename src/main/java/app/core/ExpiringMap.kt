package app.core

/**
 * A [MutableMap] per entry expiry support.
 */
interface ExpiringMap<T> : MutableMap<String, T> {

    /**
     * Put the given value in this map under the given [key] with the
     * given [timeSpan] or expiry duration.
     */
    fun putExpiring(key: String, value: T, timeSpan: TimeSpan): T?
}
