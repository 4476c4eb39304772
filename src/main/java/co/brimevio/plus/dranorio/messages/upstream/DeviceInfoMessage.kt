package co.brimevio.plus.dranorio.messages.upstream

import app.messaging2.AbstractUpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.Completable

/**
 * The device's changing facts: its Android API level, its network and SIM operators (null
 * without telephony), its screen size as "<width>x<height>" and the host app's version code.
 */
class DeviceInfoMessage(val osVersion: Int, val operator: String?, val simOperator: String?, val screenSize: String,
                        val appVersionCode: Long?) : AbstractUpstreamMessage(TYPE_ID) {

    override fun createCompletable(): Completable = Completable.complete()

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        writer.jsonValue(mapOf("os_version" to osVersion, "operator" to operator, "sim_operator" to simOperator,
                "screen_size" to screenSize, "app_version_code" to appVersionCode))
    }

    companion object {
        const val TYPE_ID = 55
    }
}
