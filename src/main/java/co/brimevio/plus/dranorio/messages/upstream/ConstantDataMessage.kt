package co.brimevio.plus.dranorio.messages.upstream

import app.messaging2.AbstractUpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.Completable

/**
 * The device facts that do not change: its maker, its model and its screen size as "<width>x<height>".
 */
class ConstantDataMessage(val manufacturer: String, val model: String, val screenSize: String) : AbstractUpstreamMessage(TYPE_ID) {

    override fun createCompletable(): Completable = Completable.complete()

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        writer.jsonValue(mapOf("manufacturer" to manufacturer, "model" to model, "screen_size" to screenSize))
    }

    companion object {
        const val TYPE_ID = 51
    }
}
