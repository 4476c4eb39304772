/*
 * Adapts a no-argument Kotlin lambda to an RxJava Action, calling it on run.
 */
package app.rx.support

import io.reactivex.functions.Action

internal class FunctionAction(private val callback: () -> Unit) : Action {
    override fun run() {
        callback()
    }
}
