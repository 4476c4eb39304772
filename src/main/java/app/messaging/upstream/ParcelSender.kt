package app.messaging.upstream

import app.messaging2.MessageRequest
import app.messaging2.OutboundCourier
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Sends one parcel through the courier; a parcel whose send is not confirmed in time is pending.
 */
internal class ParcelSender(val parcel: MessageRequest, private val courier: OutboundCourier) {

    /**
     * Completion within SEND_TIMEOUT_SECONDS counts as success.
     */
    fun send(): Single<Boolean> = courier.send(parcel)
            .timeout(SEND_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .toSingleDefault<ParcelDispatcher.SendResult>(ParcelDispatcher.SendResult.SuccessResult)
            .onErrorReturn {
                // A timeout becomes PendingResult and any other error becomes FailureResult. Both
                // map to false, so a send failure never surfaces as an error.
                if (it is TimeoutException) ParcelDispatcher.SendResult.PendingResult
                else ParcelDispatcher.SendResult.FailureResult(it)
            }
            .doOnSuccess(SendAttemptLogger(this, courier))
            .map { it == ParcelDispatcher.SendResult.SuccessResult }

    companion object {
        /**
         * This value is in seconds and is paired with TimeUnit.SECONDS above.
         */
        const val SEND_TIMEOUT_SECONDS = 60L
    }
}
