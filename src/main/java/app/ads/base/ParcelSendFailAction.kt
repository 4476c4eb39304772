/*
 * Handles a failed FCM parcel send: it classifies the cause, logs it, returns the parcel's
 * messages to pending, schedules a debounced retry and publishes an FcmErrorMessage. Messages are
 * matched by the parcelId in their InParcel state, and the event is emitted last, after the store
 * has been updated.
 */
package app.ads.base

import app.core.DebouncedCacheTask
import app.log.Logger
import app.messaging2.RetryScheduleAction
import app.messaging2.SendFailureLogger
import app.utils.milliseconds
import co.brimevio.plus.fcm.ParcelTooBigException
import co.brimevio.plus.messaging.UpstreamMessageState
import common.util.executeTask
import common.util.seconds
import com.google.firebase.messaging.SendException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class ParcelSendFailAction(
        private val context: FcmContext,
        private val parcelId: String,
        private val cause: Exception
) : () -> Unit {
    override fun invoke() {
        val messaging = context.fcmMessaging
        // Parcel too big exception
        val finalCause = when {
            // A size error is rewrapped as ParcelTooBigException so that logs and event listeners
            // can tell oversize parcels from other failures.
            cause is SendException && cause.errorCode == SendException.ERROR_SIZE ->
                ParcelTooBigException("FCM message is too big, unable to send", cause)
            else -> cause
        }

        // Retrieve messages in the current parcel
        val messages = messaging
                .postOffice
                .messageStore
                .allMessages
                .filter { it.state is UpstreamMessageState.InParcel }
                .filter { (it.state as? UpstreamMessageState.InParcel)?.parcelId == parcelId }

        // Get the original message count (hex number after '#' in the parcel id)
        val originalSize = parcelId.split("#").let { split ->
            if (split.size < 2) null else split
        }?.get(1)?.toIntOrNull(16) ?: -1

        Logger.instance.newWarnMessage {
            withMessage("Parcel sending failed with fcm")
            withTags("Messaging")
            withThrowable(finalCause)
            withData("Id", parcelId)
            withData("Message Count", messages.size)
            // This is -1 when the id has no '#' or the part after the first '#' is not hex; for
            // example, "p#1a" gives 26.
            withData("Original Message Count", originalSize)
            aggregateWithTime("send-fail-${"fcm"}-${finalCause.message?.hashCode()}",
                    500L.milliseconds, SendFailureLogger("fcm"))
        }.log()

        // Mark the messages as pending with a fail
        val pendingState = UpstreamMessageState.Pending(1)
        // Attempts are recorded before the wait computation below reads each message's fcm
        // counter.
        messages.forEach {
            it.recordAttempt("fcm")
            it.updateState(pendingState)
        }

        // The wait is 2^(fcm counter + 2): counters 1 and 3 give 8 and 32, so 8 is used; a missing
        // counter gives 4, and with no messages the default is also 4.
        val minWaitTime = messages.map { 2.0.pow((it.counters["fcm"]?.toDouble() ?: 0.0) + 2).toLong() }
                // Min wait time of possible wait times
                .minOrNull() ?: 4L

        // Schedule a retry of the failed messages
        val retryTime = seconds(1)
        // The debounced task uses a fixed key and a 1-second delay, and the minimum wait is passed
        // to both the retry action and the task.
        executeTask(DebouncedCacheTask("parcel-fail-retry", retryTime.toMillis(), TimeUnit.MILLISECONDS,
                RetryScheduleAction(messaging.postOffice, minWaitTime), minWaitTime))

        messaging.messageEvents.accept(FcmErrorMessage(parcelId, finalCause))
    }
}
