package app.dranorio.messages

import co.brimevio.plus.dranorio.DranorioInitializer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableToSingle

internal class EnabledFlatMapper(private val initializer: DranorioInitializer.Setup) :
    Function<Boolean, Any> {
    @Throws(Exception::class)
    override fun apply(t: Boolean): Any {
        // Emits the incoming flag only after collectorManager().whenReady() completes, so later
        // steps wait for collectors to be ready.
        return CompletableToSingle(
            DranorioInitializer.getComponent(
                initializer.outer
            )!!
                .collectorManager().whenReady(), BooleanCallable(t), null
        )
    }
}
