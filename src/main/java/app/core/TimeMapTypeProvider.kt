package app.core

import com.squareup.moshi.Types

/**
 * Supplies the Moshi adapter for a map from string keys to boxed Long values.
 */
class TimeMapTypeProvider(private val store: AppState) : () -> Any? {
    override fun invoke(): Any? {
        return store.moshiProvider.adapterForType<Map<String, Long>>(
            Types.newParameterizedType(
                Map::class.java, String::class.java, Long::class.javaObjectType
            )
        )
    }
}
