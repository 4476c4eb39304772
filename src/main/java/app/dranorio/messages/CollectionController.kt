package app.dranorio.messages

import app.debug.command.BrimevioConfig
import app.factory.AppSchedulers
import c.a.a.messages.mode.CollectionMode
import co.brimevio.plus.dranorio.messages.downstream.ScheduleCollectionMessage
import common.utils.subscribe

/**
 * Acts on the server's schedule-collection messages.
 */
class CollectionController(val collectorManager: CollectorManager, val collectionConfig: CollectionConfig,
                           val brimevioConfig: BrimevioConfig) {
    /**
     * Immediate mode collects the task's data now; schedule mode keeps the message's interval, if
     * any, and starts the task's periodic collection.
     */
    fun scheduleCollection(task: DataCollector.Task, message: ScheduleCollectionMessage) {
        when (message.mode) {
            CollectionMode.IMMEDIATE -> collectorManager.collect(task).subscribeOn(AppSchedulers.ioScheduler)
                    .subscribe(arrayOf("Dranorio"), null)
            CollectionMode.SCHEDULE -> {
                message.interval?.let { collectionConfig.setInterval(task, it) }
                collectionConfig.schedule(task)
            }
        }
    }
}
