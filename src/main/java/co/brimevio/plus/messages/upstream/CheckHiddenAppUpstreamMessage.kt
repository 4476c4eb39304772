package co.brimevio.plus.messages.upstream

import app.messaging2.AbstractUpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.Completable

/**
 * Answers the server's hidden-app check.
 */
class CheckHiddenAppUpstreamMessage(val hidden: Boolean) : AbstractUpstreamMessage(TYPE_ID) {

    override fun createCompletable(): Completable = Completable.complete()

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        writer.jsonValue(mapOf("message_id" to messageId, "hidden" to hidden))
    }

    companion object {
        const val TYPE_ID = 7
    }
}
