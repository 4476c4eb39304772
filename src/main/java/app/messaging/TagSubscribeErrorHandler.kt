/*
 * Logs a failed tag subscription at error level, attaching the throwable and the tag map.
 */
package app.messaging

import app.log.Logger
import io.reactivex.functions.Consumer

class TagSubscribeErrorHandler(private val tags: Map<String, String>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.main.errorWithThrowable("Tag", "Subscribing to tags failed", t, "Tags" to tags)
    }
}
