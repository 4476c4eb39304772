package app.dranorio.messages

import java.util.concurrent.Callable

/**
 * Returns the flag fixed at construction, so it can be emitted once a Completable finishes.
 */
class BooleanCallable(private val enabled: Boolean) : Callable<Boolean> {
    @Throws(Exception::class)
    public override fun call(): Boolean {
        return enabled
    }
}
