/*
 * Calls the manager's argument-free trySend, ignoring the Boolean it receives.
 */
package app.messaging2

class TriggerSendLambda(val manager: UpstreamMessenger): (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        manager.trySend()
    }
}
