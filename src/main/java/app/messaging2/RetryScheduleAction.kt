package app.messaging2

import app.log.Logger
import common.utils.seconds

class RetryScheduleAction<T>(
    private val sender: UpstreamMessenger,
    private val backOffSeconds: Long
) : Function1<T, Unit> {
    /**
     * The input must be a List<Long>, the backoffs collected in the window; the shortest one is
     * scheduled, backOffSeconds when the list is empty.
     */
    override fun invoke(backOffs: T) {
        val backoff = (backOffs as List<Long>).minOrNull()
        Logger.d("Messaging", "Scheduling upstream sender to send failed messages in $backoff seconds")
        sender.trySend(null, (backoff ?: backOffSeconds).seconds())
    }
}
