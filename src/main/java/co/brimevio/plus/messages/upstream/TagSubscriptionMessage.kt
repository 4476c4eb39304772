package co.brimevio.plus.messages.upstream

import app.messaging2.AbstractUpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.Completable

/**
 * Subscribes the client to tags, name to value.
 */
class TagSubscriptionMessage(val tags: Map<String, String>) : AbstractUpstreamMessage(TYPE_ID) {

    override fun createCompletable(): Completable = Completable.complete()

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        writer.jsonValue(mapOf("message_id" to messageId, "tags" to tags))
    }

    companion object {
        const val TYPE_ID = 2
    }
}
