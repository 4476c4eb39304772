/*
 * Supplies a Moshi adapter for Map<String, Long> through the AppState's Moshi provider. Passing
 * javaObjectType makes the value type boxed java.lang.Long rather than primitive long.
 */
package app.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

class TimeMapTypeProvider(private val store: AppState) : () -> JsonAdapter<Map<String, Long>> {
    override fun invoke(): JsonAdapter<Map<String, Long>> {
        return store.moshiProvider.adapterForType(
            Types.newParameterizedType(
                Map::class.java, String::class.java, Long::class.javaObjectType
            )
        )
    }
}
