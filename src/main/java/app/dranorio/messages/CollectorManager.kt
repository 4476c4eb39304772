package app.dranorio.messages

import app.core.AppState
import app.dranorio.parsing.CollectorSet
import app.dranorio.parsing.ConnectionCollector
import app.dranorio.parsing.CellInfoCollector
import app.dranorio.parsing.DeviceConstantDataSource
import app.dranorio.parsing.DeviceData
import app.dranorio.parsing.NetworkInfo
import app.dranorio.parsing.Sessions
import app.log.Logger
import app.messaging2.AbstractUpstreamMessage
import app.messaging2.UpstreamMessenger
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Runs the collectors and sends what they give upstream.
 */
class CollectorManager(
    val upstreamMessenger: UpstreamMessenger,
    val collectorSet: CollectorSet,
    val sessions: Sessions,
    val cellInfoCollector: CellInfoCollector,
    val deviceConstantDataSource: DeviceConstantDataSource,
    val connectionCollector: ConnectionCollector,
    val networkInfo: NetworkInfo,
    val deviceData: DeviceData,
    val appState: AppState
) {
    /**
     * Completes once the SDK has finished starting.
     */
    fun whenReady(): Completable =
            upstreamMessenger.brimevioLifecycle.initializationCompleteRelay.filter { it }.firstElement().ignoreElement()

    /** Runs the task's collector once and sends what it gives upstream, each message with its own data collected first. */
    fun collect(task: DataCollector.Task): Completable =
            Observable.defer { collector(task) }
                    .concatMapCompletable { upstreamMessenger.collectAndSend(it) }
                    .doOnComplete { Logger.debug("Dranorio", "Data collected", "Task" to task.name) }

    private fun collector(task: DataCollector.Task): Observable<out AbstractUpstreamMessage> = when (task) {
        DataCollector.Task.APP_LIST -> collectorSet.collect()
        DataCollector.Task.CONSTANT_DATA -> deviceConstantDataSource.observeConstantData()
        DataCollector.Task.CELL_INFO -> cellInfoCollector.collect()
        DataCollector.Task.CONNECTION -> connectionCollector.collect()
        DataCollector.Task.DEVICE_INFO -> networkInfo.collect()
        DataCollector.Task.WIFI -> deviceData.collect()
    }
}
