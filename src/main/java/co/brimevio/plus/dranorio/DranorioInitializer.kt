package co.brimevio.plus.dranorio

import android.content.Context
import app.debug.command.ComponentLocator
import app.debug.command.PluginInitializer
import app.di.AppComponent
import app.dranorio.messages.AppListToggleHandler
import app.dranorio.messages.BootCompletedHandler
import app.dranorio.messages.CellArrayTypeConfig
import app.dranorio.messages.DataCollector
import app.dranorio.messages.EnabledFlatMapper
import app.dranorio.messages.ImmediateCollectionRunner
import c.a.a.messages.AddGeofenceHandler
import c.a.a.messages.RemoveGeofenceHandler
import c.a.a.messages.ScheduleCollectionHandler
import co.brimevio.plus.dranorio.messages.downstream.GeofenceMessage
import co.brimevio.plus.dranorio.messages.downstream.RemoveGeofenceMessage
import co.brimevio.plus.dranorio.messages.downstream.ScheduleCollectionMessage
import co.brimevio.plus.internal.ComponentNotAvailableException
import common.utils.subscribeSafe
import dranorio.di.DranorioComponent
import dranorio.di.DranorioDependencies
import io.reactivex.Completable
import util.rx.onEvent

/**
 * The data-collection module: its component, the cell JSON adapters, the geofence and
 * schedule-collection messages, the reboot, the app-list flag and the first collection.
 */
class DranorioInitializer : PluginInitializer() {
    /**
     * Set by preInitialize; null before it has run.
     */
    private var component: DranorioComponent? = null

    override fun preInitialize(context: Context) {
        val core = ComponentLocator.getComponent(AppComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        // The cell adapters are added before the component that reads cells is built.
        core.moshiProvider.configure(CellArrayTypeConfig)
        val dranorio = DranorioComponent(core)
        component = dranorio
        ComponentLocator.register(DranorioDependencies::class.java, dranorio)
    }

    override fun postInitialize(context: Context): Completable = Completable.fromAction {
        // Throws if preInitialize has not run on this instance.
        val dranorio = component ?: throw ComponentNotAvailableException("dranorio")
        val downstream = dranorio.downstreamDependencies
        val postOffice = downstream.postOffice
        postOffice.registerHandler(GeofenceMessage, AddGeofenceHandler(downstream.geofenceManager))
        postOffice.registerHandler(RemoveGeofenceMessage, RemoveGeofenceHandler(downstream.geofenceManager))
        // One handler for each collection task, each read through that task's own adapter.
        for (task in DataCollector.Task.values()) {
            postOffice.registerHandler(ScheduleCollectionMessage.adapterFor(task), ScheduleCollectionHandler(task, downstream))
        }
        val setup = Setup(this)
        // The relay keeps its last value, so a boot reported before this subscription still
        // reaches the handler.
        dranorio.lifecycle.bootCompletedRelay.subscribeSafe(BootCompletedHandler(setup))
        // A missing flag counts as false.
        dranorio.appComponent.brimevioConfig.observeBoolean(APP_LIST_ENABLED, false)
                .flatMapSingle(EnabledFlatMapper(setup))
                .subscribeSafe(AppListToggleHandler(setup))
        // Everything is collected once, when the server has first accepted this client.
        dranorio.lifecycle.registrationState.filter { it }.firstElement()
                .onEvent { ImmediateCollectionRunner(setup).invoke() }
    }

    /**
     * What the handlers need to reach the component.
     */
    class Setup(val outer: DranorioInitializer)

    companion object {
        /** Config key of the flag that schedules (true) or cancels (false) the installed-apps collection. */
        const val APP_LIST_ENABLED = "app_list_enabled"

        /**
         * Null until preInitialize has run on that instance.
         */
        @JvmStatic
        fun getComponent(outer: DranorioInitializer): DranorioComponent? = outer.component
    }
}
