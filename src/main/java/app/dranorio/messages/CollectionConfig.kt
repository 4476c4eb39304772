package app.dranorio.messages

import app.core.TimeSpan
import app.debug.command.BrimevioConfig
import app.injection.DeviceState
import app.log.Logger
import co.brimevio.plus.dranorio.tasks.DranorioCollectionTask
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Each collector's schedule: its interval and whether it is scheduled, kept in the SDK config
 * under "collection_interval_<task>" (milliseconds, a day by default) and
 * "collection_scheduled_<task>", and its next run on the task scheduler.
 */
class CollectionConfig(val brimevioConfig: BrimevioConfig, val deviceState: DeviceState) {

    fun interval(task: DataCollector.Task): TimeSpan =
            TimeSpan(brimevioConfig.getLong(key("interval", task), DEFAULT_INTERVAL_MILLIS), TimeUnit.MILLISECONDS)

    fun setInterval(task: DataCollector.Task, interval: TimeSpan) = brimevioConfig.putLong(key("interval", task), interval.millis)

    fun isScheduled(task: DataCollector.Task): Boolean = brimevioConfig.getBoolean(key("scheduled", task), false)

    /**
     * Runs the task after the delay, at once when none is given, replacing its pending run.
     */
    fun schedule(task: DataCollector.Task, delay: TimeSpan? = null) {
        brimevioConfig.putBoolean(key("scheduled", task), true)
        deviceState.scheduleTask(DranorioCollectionTask.Options(task), delay)
        Logger.trace("Dranorio", "Data collection scheduled", "Task" to task.name, "Delay" to delay)
    }

    fun cancel(task: DataCollector.Task) {
        brimevioConfig.putBoolean(key("scheduled", task), false)
        deviceState.cancelTask(DranorioCollectionTask.Options(task))
        Logger.trace("Dranorio", "Data collection cancelled", "Task" to task.name)
    }

    private fun key(name: String, task: DataCollector.Task) = "collection_${name}_${task.name.lowercase(Locale.ROOT)}"

    private companion object {
        const val DEFAULT_INTERVAL_MILLIS = 24 * 60 * 60 * 1000L
    }
}
