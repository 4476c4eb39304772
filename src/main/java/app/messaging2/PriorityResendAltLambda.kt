/*
 * Function object that passes each UpstreamSignal straight to the manager's trySend.
 */
package app.messaging2

import app.messaging2.UpstreamMessenger.UpstreamSignal

class PriorityResendAltLambda(val manager: UpstreamMessenger): (UpstreamSignal) -> Unit {
    override fun invoke(it: UpstreamSignal) {
        manager.trySend(it)
    }
}
