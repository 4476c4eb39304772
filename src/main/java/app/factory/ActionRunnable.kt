package app.factory

/**
 * Adapts a Kotlin lambda to a Runnable.
 */
class ActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
