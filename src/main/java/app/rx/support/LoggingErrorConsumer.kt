/*
 * Logs each Throwable it receives as an error message carrying the tags given at construction, for
 * use as an RxJava error handler.
 */
package app.rx.support

import app.log.Logger
import io.reactivex.functions.Consumer

internal class LoggingErrorConsumer<T> constructor(private val tags: Array<out String>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.instance.newErrorMessage().withTags(*tags).withThrowable(t).log()
    }
}
