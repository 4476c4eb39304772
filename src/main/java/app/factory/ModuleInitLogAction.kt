package app.factory

import app.log.Logger
import io.reactivex.functions.Action

/**
 * Logs at debug level that the named module finished initializing.
 */
class ModuleInitLogAction(
        private val moduleName: String
) : Action {
    override fun run() {
        Logger.debug("Initialization", "Module $moduleName initialized")
    }

}
