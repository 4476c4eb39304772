package app.injection

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.core.AppState
import app.core.TimeSpan
import app.debug.command.BrimevioConfig
import java.util.concurrent.TimeUnit

/**
 * Schedules the SDK's tasks on WorkManager, one pending run per task name.
 */
class DeviceState(
    private val context: Context,
    private val brimevioConfig: BrimevioConfig,
    private val appState: AppState
) {
    /**
     * What a task is: its unique name and the worker class that runs it.
     */
    open class TaskOptions(val name: String, val workerClass: Class<out ListenableWorker>)

    /**
     * A new schedule replaces the task's pending run, if any.
     */
    fun scheduleTask(options: TaskOptions, initialDelay: TimeSpan? = null) {
        /**
         * Without a delay the request gets 0 ms and is eligible to run at once.
         */
        val request = OneTimeWorkRequest.Builder(options.workerClass)
            .setInitialDelay(initialDelay?.millis ?: 0L, TimeUnit.MILLISECONDS)
            .addTag(options.name)
            .build()
        /**
         * REPLACE cancels any unfinished work of the same name, pending or running, before this
         * request is enqueued.
         */
        WorkManager.getInstance(context).enqueueUniqueWork(options.name, ExistingWorkPolicy.REPLACE, request)
    }

    fun cancelTask(options: TaskOptions) {
        // Cancelling a name that has no work does nothing.
        WorkManager.getInstance(context).cancelUniqueWork(options.name)
    }
}
