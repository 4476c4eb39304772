package app.messaging2

import app.log.Logger
import io.reactivex.functions.Consumer

/**
 * Reports messaging errors through the logger.
 */
object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.reportError("Messaging", t)
    }
}
