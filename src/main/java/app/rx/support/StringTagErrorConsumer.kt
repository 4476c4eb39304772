/*
 * An RxJava Consumer of Throwable that writes each error to the Logger under the supplied tags.
 */
package app.rx.support

import app.log.Logger
import io.reactivex.functions.Consumer

internal class StringTagErrorConsumer<T> constructor(private val tags: Array<out String>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.instance.newErrorMessage().withTags(*tags).withThrowable(t).log()
    }
}
