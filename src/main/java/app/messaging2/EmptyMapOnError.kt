package app.messaging2

import io.reactivex.functions.Function

/**
 * Replaces any error with an empty map so the data stream completes without data.
 */
object EmptyMapOnError : Function<Throwable, Map<String, Any?>> {
    override fun apply(t: Throwable): Map<String, Any?> = emptyMap()
}
