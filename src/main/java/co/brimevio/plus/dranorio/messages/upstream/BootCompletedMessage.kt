package co.brimevio.plus.dranorio.messages.upstream

import app.messaging2.AbstractUpstreamMessage
import io.reactivex.Completable

/**
 * Tells the server that the device has booted; its body is empty.
 */
class BootCompletedMessage : AbstractUpstreamMessage(TYPE_ID) {

    override fun createCompletable(): Completable = Completable.complete()

    companion object {
        const val TYPE_ID = 50
    }
}
