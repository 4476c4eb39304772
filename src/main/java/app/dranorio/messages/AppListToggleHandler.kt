package app.dranorio.messages

import app.log.Logger
import co.brimevio.plus.dranorio.DranorioInitializer

internal class AppListToggleHandler(private val initializer: DranorioInitializer.Setup) :
    (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // True schedules the APP_LIST task and false cancels it.
        Logger.main.d("Dranorio", "App list situation changed to ${if (enabled) "Scheduled" else "Canceled"}")
        if (enabled) {
            // Each branch looks up the component again, and !! throws if it is absent.
            DranorioInitializer.getComponent(initializer.outer)!!.dataCollector
                .schedule(DataCollector.Task.APP_LIST)
        } else {
            DranorioInitializer.getComponent(initializer.outer)!!.dataCollector
                .cancel(DataCollector.Task.APP_LIST)
        }
    }
}
