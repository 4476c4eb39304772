package app.messaging2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Pairs a numeric type id with a factory that builds the JSON adapter from a Moshi instance.
 */
abstract class TypedAdapter<T : Any>(
        val typeId: Int,
        val adapterProvider: (Moshi) -> JsonAdapter<T>
)
