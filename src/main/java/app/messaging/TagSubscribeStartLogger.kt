/*
 * Logs the tags at debug level when a subscription starts; the Disposable itself is ignored.
 */
package app.messaging

import app.log.Logger
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TagSubscribeStartLogger(private val tags: Map<String, String>) : Consumer<Disposable> {
    override fun accept(t: Disposable) =
            Logger.main.debug("Tag", "Subscribing to tags $tags")

}
