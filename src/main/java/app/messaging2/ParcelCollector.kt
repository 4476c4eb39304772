/*
 * Appends each SendResult to a list owned by the caller, so the caller reads results from that
 * list.
 */
package app.messaging2

import app.messaging.upstream.SendResult
import io.reactivex.functions.Consumer

class ParcelCollector(private val collected: MutableList<SendResult>) : Consumer<SendResult> {
    override fun accept(t: SendResult) {
        collected.add(t)
    }
}
