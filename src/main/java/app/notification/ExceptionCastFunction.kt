/*
 * Narrows a step failure to Exception so it can travel as a value.
 */
package app.notification

import io.reactivex.functions.Function

object ExceptionCastFunction: Function<Throwable, Exception> {
    override fun apply(it: Throwable) = it as Exception
}
