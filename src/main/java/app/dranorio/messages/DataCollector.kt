package app.dranorio.messages

import android.content.Context
import app.core.AppState
import app.debug.command.BrimevioConfig
import app.debug.command.MoshiProvider
import app.dranorio.parsing.ConnectionCollector
import app.dranorio.parsing.CellInfoCollector
import app.dranorio.parsing.DeviceConstantDataSource
import app.dranorio.parsing.DeviceData
import app.dranorio.parsing.NetworkInfo
import app.factory.AppSchedulers
import c.a.a.geofence.GeofenceManager

/**
 * Starts and stops each collector's periodic collection, and collects from all of them at once.
 */
class DataCollector(
    val context: Context,
    val appState: AppState,
    val brimevioConfig: BrimevioConfig,
    val collectorManager: CollectorManager,
    val moshiProvider: MoshiProvider,
    val collectionController: CollectionController,
    val cellInfoCollector: CellInfoCollector,
    val deviceConstantDataSource: DeviceConstantDataSource,
    val networkInfo: NetworkInfo,
    val connectionCollector: ConnectionCollector,
    val deviceData: DeviceData,
    val geofenceManager: GeofenceManager,
    val collectionConfig: CollectionConfig
) {
    /** One per collector; typeId is the downstream type of its schedule-collection message. */
    enum class Task(val typeId: Int) { APP_LIST(80), CONSTANT_DATA(81), CELL_INFO(82), CONNECTION(83), DEVICE_INFO(84), WIFI(85) }

    /**
     * A collection already scheduled keeps its next run.
     */
    fun schedule(task: Task) {
        if (!collectionConfig.isScheduled(task)) collectionConfig.schedule(task)
    }

    fun cancel(task: Task) = collectionConfig.cancel(task)

    /**
     * Each collector runs on its own; one that fails is logged and the others go on.
     */
    fun collectImmediately() {
        Task.values().forEach { task ->
            collectorManager.collect(task).subscribeOn(AppSchedulers.ioScheduler)
                    .subscribe({}, { ImmediateCollectionErrorLogger(task)(it) })
        }
    }
}
