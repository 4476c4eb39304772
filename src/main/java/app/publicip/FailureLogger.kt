/*
 * Logs a failed public IP lookup at debug level, with the requested URL attached, as an RxJava
 * error consumer.
 */
package app.publicip

import app.log.LogLevel
import app.log.Logger
import io.reactivex.functions.Consumer

internal class FailureLogger<T>(val url: String) : Consumer<T> {

    override fun accept(t: T) {
        Logger.newItem().apply {
            withMessage("Getting public ip info failed")
            withTags("Dranorio")
            // The cast throws unless T is a Throwable, as it is when used in doOnError.
            withThrowable(t as Throwable)
            withData("URL", url)
            withLevel(LogLevel.DEBUG)
            log()
        }
    }
}
