/*
 * Logs any throwable at error level under the Debug tag.
 */
package app.messaging

import app.log.Logger

object ErrorLogAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.main.errorOnThrowable("Debug", throwable)
    }
}
