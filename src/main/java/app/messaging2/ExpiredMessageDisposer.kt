/*
 * For each expired stored message, logs its id, type and time spent in the store, then completes
 * it.
 */
package app.messaging2

import app.core.TimeSpan
import app.log.Logger
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

object ExpiredMessageDisposer : Consumer<List<StoredUpstreamMessage>> {
    override fun accept(t: List<StoredUpstreamMessage>) {
        t.map {
            Logger.t("Messaging", "Upstream message has expired, disposing message",
                    "Id" to it.messageId,
                    "Type" to it.message.typeId,
                    "Time In Store" to TimeSpan(
                            TimeUnit.MILLISECONDS.toMillis(System.currentTimeMillis()) -
                                    it.message.storedAt.millis,
                            TimeUnit.MILLISECONDS))
            // Each message is completed only after it has been logged.
            it.complete()
        }
    }
}
