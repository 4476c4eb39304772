/*
 * When called, sends one tag subscription message carrying the whole map through the manager's
 * context and returns Unit.
 */
package app.messaging

import co.brimevio.plus.messages.upstream.TagSubscriptionMessage
import java.util.concurrent.Callable

class TagSubscribeTask(private val manager: TagManager, private val tags: Map<String, String>) : Callable<Unit> {
    override fun call() {
        manager.context.sendMessage(TagSubscriptionMessage(tags))
    }
}
