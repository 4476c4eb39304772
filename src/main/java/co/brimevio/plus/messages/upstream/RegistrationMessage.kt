package co.brimevio.plus.messages.upstream

import app.messaging2.AbstractUpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.Completable

/**
 * Registers this client with the server: the couriers it can be reached through, the courier's
 * token and facts about the app and the screen.
 */
class RegistrationMessage(
    val couriers: List<String>,
    val token: String,
    val appId: String,
    val appVersionCode: Long?,
    val screenWidth: Int,
    val screenHeight: Int
) : AbstractUpstreamMessage(TYPE_ID) {

    override fun createCompletable(): Completable = Completable.complete()

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        writer.beginObject()
        writer.name("message_id").value(messageId)
        writer.name("couriers").beginArray()
        couriers.forEach { writer.value(it) }
        writer.endArray()
        writer.name("token").value(token)
        writer.name("app_id").value(appId)
        writer.name("app_version_code").value(appVersionCode)
        writer.name("screen_width").value(screenWidth.toLong())
        writer.name("screen_height").value(screenHeight.toLong())
        writer.endObject()
    }

    companion object {
        const val TYPE_ID = 1
    }
}
