package co.brimevio.plus.tasks

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.TimeSpan
import app.debug.command.ComponentLocator
import app.di.AppComponent
import app.factory.AppSchedulers
import app.injection.DeviceState
import app.messaging.upstream.ParcelDispatcher
import app.messaging.upstream.ParcelSendTask
import app.messaging2.AcknowledgedMessageFilter
import app.messaging2.ExpiredCountLogger
import app.messaging2.ExpiredMessageDisposer
import app.messaging2.InFlightTimeMapper
import app.messaging2.InFlightTimeoutLogger
import app.messaging2.MaxPendingPredicate
import app.messaging2.MessageFailureConsumer
import app.messaging2.TimedOutMessageFilter
import app.utils.days
import co.brimevio.plus.messaging.UpstreamMessageState
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * WorkManager task that sends the pending upstream messages in parcels, after disposing of the
 * expired ones and putting back those whose parcel was never acknowledged.
 */
class UpstreamSenderTask(context: Context, params: WorkerParameters) : Worker(context, params) {

    lateinit var parcelDispatcher: ParcelDispatcher

    override fun doWork(): Result {
        // Without the app component nothing can be injected, so the work is retried later instead
        // of failed.
        val core = ComponentLocator.getComponent(AppComponent::class.java) ?: return Result.retry()
        core.injectUpstreamSender(this)
        // Deferred, so the clock and the store are read at subscription on the computation
        // scheduler, not when the chain is built.
        val sent = Single.defer {
            val postOffice = parcelDispatcher.postOffice
            // One instant for both passes, so the expiry and in-flight limits are measured against
            // the same time.
            val now = TimeSpan(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
            postOffice.messageStore.observeMessages()
                    .filter(TimedOutMessageFilter(now, DEFAULT_TTL))
                    .toList()
                    .doOnSuccess(ExpiredMessageDisposer)
                    .doOnSuccess(ExpiredCountLogger)
                    .flatMap {
                        // The store is read a second time only after the expired messages were
                        // disposed of; the kept ones are marked Pending(1).
                        postOffice.messageStore.observeMessages()
                                .filter(AcknowledgedMessageFilter)
                                .filter(MaxPendingPredicate(postOffice, now, IN_FLIGHT_LIMIT))
                                .doOnNext(MessageFailureConsumer(UpstreamMessageState.Pending(1)))
                                .map(InFlightTimeMapper(postOffice, now))
                                .toList()
                    }
                    .doOnSuccess(InFlightTimeoutLogger)
                    .flatMap { ParcelSendTask(parcelDispatcher).call() }
        }.subscribeOn(AppSchedulers.computationScheduler).blockingGet()
        // A false from the send task fails the work without a retry.
        return if (sent) Result.success() else Result.failure()
    }

    object Options : DeviceState.TaskOptions("brimevio_upstream_sender", UpstreamSenderTask::class.java)

    companion object {
        /**
         * Messages older than seven days are disposed of before any sending.
         */
        val DEFAULT_TTL = 7L.days
        val IN_FLIGHT_LIMIT = TimeSpan(1, TimeUnit.HOURS)
    }
}
