/*
 * A singleton function that takes any value and discards it, returning Unit.
 */
package app.rx.support

internal object IgnoreValueFunction : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}
