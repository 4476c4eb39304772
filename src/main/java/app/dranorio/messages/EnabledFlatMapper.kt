package app.dranorio.messages

import co.brimevio.plus.dranorio.DranorioInitializer
import io.reactivex.Single
import io.reactivex.functions.Function

internal class EnabledFlatMapper(private val initializer: DranorioInitializer.Setup) :
    Function<Boolean, Single<Boolean>> {
    @Throws(Exception::class)
    override fun apply(t: Boolean): Single<Boolean> {
        // Emits the incoming flag only after collectorManager.whenReady() completes, so later
        // steps wait for collectors to be ready.
        return DranorioInitializer.getComponent(
                initializer.outer
            )!!
                .collectorManager.whenReady().toSingle(BooleanCallable(t))
    }
}
