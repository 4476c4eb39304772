package app.factory

import app.log.Logger

/**
 * Logs completion and emits true on the initialization relay so waiting subscribers proceed.
 */
class InitCompleteAction(private val initializer: ModuleInitContext) : () -> Unit {
    override fun invoke() {
        Logger.info("Initialization", "Brimevio initialization complete")
        initializer.coreComponent
                .brimevioLifecycle.initializationCompleteRelay.accept(true)
    }
}
