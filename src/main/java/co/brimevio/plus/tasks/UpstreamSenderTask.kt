package co.brimevio.plus.tasks

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.debug.command.ComponentLocator
import app.di.AppComponent
import app.injection.DeviceState
import app.messaging.upstream.ParcelDispatcher
import app.messaging.upstream.ParcelSendTask

/**
 * WorkManager task that sends the pending upstream messages in parcels.
 */
class UpstreamSenderTask(context: Context, params: WorkerParameters) : Worker(context, params) {

    lateinit var parcelDispatcher: ParcelDispatcher

    override fun doWork(): Result {
        val core = ComponentLocator.getComponent(AppComponent::class.java) ?: return Result.retry()
        core.injectUpstreamSender(this)
        val sent = ParcelSendTask(parcelDispatcher).call().blockingGet()
        return if (sent) Result.success() else Result.failure()
    }

    object Options : DeviceState.TaskOptions("brimevio_upstream_sender", UpstreamSenderTask::class.java)
}
