package co.brimevio.plus.analytics.messages.upstream

import app.events.EventType
import app.messaging2.AbstractUpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.Completable

/**
 * A custom analytics event: its name, its kind of action and any data that goes with it.
 */
class EventMessage(val name: String, val action: EventType, val data: Map<String, Any?>?) : AbstractUpstreamMessage(TYPE_ID) {

    /**
     * Nothing needs to be done before sending, so this completes at once.
     */
    override fun createCompletable(): Completable = Completable.complete()

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        // The action is sent as its toString(); null data is left out.
        writer.jsonValue(mapOf("name" to name, "action" to action.toString(), "data" to data).filterValues { it != null })
    }

    companion object {
        const val TYPE_ID = 12
    }
}
