package co.brimevio.plus.dranorio.messages.upstream

import app.messaging2.AbstractUpstreamMessage
import co.brimevio.plus.messages.common.ApplicationDetail
import co.brimevio.plus.messages.common.ApplicationDetailJsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.Completable

/**
 * Reports one installed application, with the fields of [ApplicationDetail].
 */
class ApplicationDetailsMessage(
        val name: String,
        val usage: Long,
        val version: String?,
        val versionCode: Long,
        val firstInstall: Long,
        val lastUpdate: Long,
        val systemApp: Boolean,
        val hidden: Boolean) : AbstractUpstreamMessage(TYPE_ID) {

    override fun createCompletable(): Completable = Completable.complete()

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        ApplicationDetailJsonAdapter(moshi).toJson(writer,
                ApplicationDetail(name, usage, version, versionCode, firstInstall, lastUpdate, systemApp, hidden))
    }

    companion object {
        const val TYPE_ID = 52
    }
}
