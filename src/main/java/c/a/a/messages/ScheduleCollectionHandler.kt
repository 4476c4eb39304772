package c.a.a.messages

import app.dranorio.messages.DataCollector
import co.brimevio.plus.dranorio.messages.downstream.ScheduleCollectionMessage

/**
 * Hands each schedule collection message to the shared collection controller together with this
 * collector.
 */
class ScheduleCollectionHandler(
    private val task: DataCollector.Task,
    private val dependencies: DownstreamDependencies
) : (ScheduleCollectionMessage) -> Unit {
    /**
     * The message is passed through as is; scheduling rules live in the controller.
     */
    override fun invoke(msg: ScheduleCollectionMessage) {
        dependencies.collectionController.scheduleCollection(
            task,
            msg
        )
    }
}
