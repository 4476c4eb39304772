package co.brimevio.plus.dranorio.tasks

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.debug.command.BrimevioConfig
import app.debug.command.ComponentLocator
import app.dranorio.messages.CollectorManager
import app.dranorio.messages.DataCollector
import app.injection.DeviceState
import app.log.Logger
import dranorio.di.DranorioDependencies
import java.util.Locale

/**
 * WorkManager task of one collector's periodic collection: it collects once, then schedules its
 * next run after the collector's interval while the collection stays scheduled.
 */
class DranorioCollectionTask(context: Context, params: WorkerParameters) : Worker(context, params) {
    lateinit var brimevioConfig: BrimevioConfig
    lateinit var collectorExecutor: CollectorManager

    override fun doWork(): Result {
        val component = ComponentLocator.getComponent(DranorioDependencies::class.java) ?: return Result.retry()
        component.injectCollectionTask(this)
        val task = DataCollector.Task.values().firstOrNull { Options(it).name in tags } ?: return Result.failure()
        try {
            collectorExecutor.collect(task).blockingAwait()
        } catch (e: Exception) {
            Logger.warnWithThrowable("Dranorio", "Data collection failed", e, "Task" to task.name)
        }
        val config = component.collectionConfig
        if (config.isScheduled(task)) config.schedule(task, config.interval(task))
        return Result.success()
    }

    /**
     * One unique task per collector; its name is also the tag that tells the run its collector.
     */
    class Options(task: DataCollector.Task) :
            DeviceState.TaskOptions("brimevio_collection_${task.name.lowercase(Locale.ROOT)}", DranorioCollectionTask::class.java)
}
