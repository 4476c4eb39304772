package co.brimevio.plus.dranorio.messages.upstream

import app.messaging2.AbstractUpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Completable

/**
 * The cells the device sees, each written as its [CellArray] subtype (which needs
 * CellArrayTypeConfig on the Moshi that writes it).
 */
class CellInfoMessage(val cells: List<CellArray>) : AbstractUpstreamMessage(TYPE_ID) {

    override fun createCompletable(): Completable = Completable.complete()

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        val adapter = moshi.adapter<List<CellArray>>(Types.newParameterizedType(List::class.java, CellArray::class.java))
        writer.jsonValue(mapOf("cells" to adapter.toJsonValue(cells)))
    }

    companion object {
        const val TYPE_ID = 53
    }
}
