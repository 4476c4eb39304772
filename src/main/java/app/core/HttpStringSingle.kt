package app.core

import co.brimevio.plus.utils.HttpUtils
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * [SingleOnSubscribe] of type [String] that on subscribe requests the given url through [HttpUtils]
 * and emits the String response.
 */
internal class HttpStringSingle(private val httpUtils: HttpUtils,
                       private val url: String) : SingleOnSubscribe<String> {
    /**
     * Blocks the subscribing thread until the request finishes, so it needs a subscribeOn
     * scheduler that allows I/O.
     */
    override fun subscribe(emitter: SingleEmitter<String>) {
        try {
            val s = httpUtils.request(url)
            emitter.onSuccess(s)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

}
