/*
 * A shared no-argument function that does nothing and returns Unit.
 */
package app.rx.support

internal object UnitSupplier : Function0<Unit> {
    override fun invoke() = Unit
}
