/*
 * Rebuilds an upstream message from persisted fields. toJson writes the stored data through
 * Moshi's adapter for Any, so it is serialized by its runtime shape.
 */
package app.messaging.upstream

import app.core.TimeSpan
import co.brimevio.plus.messaging.UpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RestoredUpstreamMessage(type: Int, id: String, time: TimeSpan, val data: Any?) : UpstreamMessage(type, id, time) {
    override fun toJson(moshi: Moshi, jsonWriter: JsonWriter) {
        moshi.adapter<Any>(Any::class.java).toJson(jsonWriter, data)
    }

}
