/*
 * Adapts a one-argument lambda to an RxJava Consumer, invoking it with each value.
 */
package app.rx.support

import io.reactivex.functions.Consumer

internal class ValueFunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        function.invoke(value)
    }
}
