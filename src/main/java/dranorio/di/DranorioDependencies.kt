package dranorio.di

import app.dranorio.messages.CollectionConfig
import app.dranorio.messages.CollectorManager
import app.dranorio.messages.DataCollector
import app.messaging.ConsentManager
import app.messaging2.UpstreamMessenger
import c.a.a.geofence.GeofenceManager
import c.a.a.messages.DownstreamDependencies
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.dranorio.tasks.DranorioCollectionTask

/**
 * What the data-collection module hands out: its collectors, their schedule, the geofences and
 * the task injection.
 */
interface DranorioDependencies {
    val collectionConfig: CollectionConfig
    val lifecycle: BrimevioLifecycle
    val geofenceManager: GeofenceManager
    val dataCollector: DataCollector
    val consentManager: ConsentManager
    val upstreamMessenger: UpstreamMessenger
    val downstreamDependencies: DownstreamDependencies
    val collectorManager: CollectorManager

    /**
     * The task calls this to have its fields filled from this module, so the call must come before
     * the task uses any of them.
     */
    fun injectCollectionTask(task: DranorioCollectionTask)
}
