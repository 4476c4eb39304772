/*
 * Holds the messenger, courier manager and Moshi provider that the upstream send classes reach
 * through it, plus a MessageRequest adapter built on first use. SendResult labels each attempt as
 * Success, Fail carrying its cause, or Pending.
 */
package app.messaging.upstream

import app.debug.command.MoshiProvider
import app.messaging2.CourierManager
import app.messaging2.MessageRequest
import app.messaging2.UpstreamMessenger

class ParcelDispatcher(val postOffice: UpstreamMessenger, val courierLounge: CourierManager, val moshi: MoshiProvider) {
    val parcelAdapter by lazy { moshi.adapterFor(MessageRequest::class.java) }

    sealed class SendResult(val label: String) {
        override fun toString(): String {
            return label
        }

        object SuccessResult : SendResult("Success")
        class FailureResult(val cause: Throwable) : SendResult("Fail")
        object PendingResult : SendResult("Pending")
    }
}
