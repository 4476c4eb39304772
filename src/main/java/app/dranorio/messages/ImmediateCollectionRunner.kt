package app.dranorio.messages

import co.brimevio.plus.dranorio.DranorioInitializer

internal class ImmediateCollectionRunner(private val initializer: DranorioInitializer.Setup) :
    () -> Unit {
    override fun invoke() {
        // The !! throws NullPointerException if no component exists yet for initializer.outer.
        DranorioInitializer.getComponent(initializer.outer)!!.dataCollector.collectImmediately()
    }
}
