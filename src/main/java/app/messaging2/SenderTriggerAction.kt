/*
 * Casts each input to UpstreamSignal and passes it to the messenger's trySend.
 */
package app.messaging2

class SenderTriggerAction<T>(private val sender: UpstreamMessenger) : Function1<T, Unit> {
    override fun invoke(it: T) {
        sender.trySend(it as UpstreamMessenger.UpstreamSignal)
    }
}
