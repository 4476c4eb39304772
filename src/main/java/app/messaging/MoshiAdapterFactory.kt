/*
 * Supplies hand-written JSON adapters for three message types and returns null for every other
 * type, so Moshi moves on to its other adapters. Types are matched by equality, so only those
 * exact classes hit, and annotations are ignored.
 */
package app.messaging

import app.messaging2.MessageRequest
import co.brimevio.plus.messages.common.ApplicationDetail
import co.brimevio.plus.messages.common.ApplicationDetailJsonAdapter
import co.brimevio.plus.messaging.UpstreamMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

object MoshiAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return when (type) {
            UpstreamMessage::class.java -> UpstreamMessage.Adapter(moshi)
            MessageRequest::class.java -> MessageRequest.Adapter(moshi)
            ApplicationDetail::class.java -> {
                val adapter = ApplicationDetailJsonAdapter(moshi)
                // nullSafe turns JSON null into a null value instead of handing it to the adapter.
                adapter.nullSafe()
            }
            else -> null
        }
    }
}
