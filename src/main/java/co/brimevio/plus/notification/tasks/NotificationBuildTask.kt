package co.brimevio.plus.notification.tasks

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.debug.command.MoshiProvider
import app.log.Logger
import app.notification.NotificationController
import app.notification.NotificationErrorTracker
import app.notification.NotificationReporter
import app.notification.NotificationStatus
import co.brimevio.plus.notification.NotificationInitializer
import co.brimevio.plus.notification.messages.downstream.NotificationMessageJsonAdapter

/**
 * WorkManager task that builds and posts one notification message (its JSON is the input data);
 * a build that fails after all its attempts is reported FAILED.
 */
class NotificationBuildTask(context: Context, params: WorkerParameters) : Worker(context, params) {

    lateinit var notificationController: NotificationController
    lateinit var notificationErrorHandler: NotificationErrorTracker
    lateinit var notificationStatusReporter: NotificationReporter
    lateinit var moshi: MoshiProvider

    override fun doWork(): Result {
        NotificationInitializer.getComponent(applicationContext).injectBuildTask(this)
        val message = NotificationMessageJsonAdapter(moshi.moshi).fromJson(inputData.getString(DATA_MESSAGE)!!)!!
        return try {
            notificationController.processMessage(message).blockingGet()
            Result.success()
        } catch (e: Exception) {
            Logger.warnWithThrowable("Notification", "Notification build failed", e, "Message Id" to message.messageId)
            notificationStatusReporter.reportStatus(message, NotificationStatus.FAILED)
            Result.failure()
        }
    }

    companion object {
        const val DATA_MESSAGE = "notification"
    }
}
