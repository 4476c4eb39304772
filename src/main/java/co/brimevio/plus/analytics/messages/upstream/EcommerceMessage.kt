package co.brimevio.plus.analytics.messages.upstream

import app.messaging2.AbstractUpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.Completable

/**
 * A purchase event: the item's name, its price, and its category and quantity when known.
 */
class EcommerceMessage(val name: String, val price: Double, val category: String?, val quantity: Long?) : AbstractUpstreamMessage(TYPE_ID) {

    /**
     * Nothing needs to be done before sending, so this completes at once.
     */
    override fun createCompletable(): Completable = Completable.complete()

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        // A missing category or quantity is left out of the JSON instead of being written as null.
        writer.jsonValue(mapOf("name" to name, "price" to price, "category" to category, "quantity" to quantity)
                .filterValues { it != null })
    }

    companion object {
        const val TYPE_ID = 13
    }
}
