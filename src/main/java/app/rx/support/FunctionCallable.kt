/*
 * Adapts a Kotlin lambda to a Callable, returning whatever the lambda returns.
 */
package app.rx.support

import java.util.concurrent.Callable

internal class FunctionCallable(private val callback: () -> Any?) : Callable<Any?> {
    override fun call(): Any? = callback()
}
