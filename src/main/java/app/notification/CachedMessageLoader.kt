/*
 * Returns the cached notification message while the cache is fresh and usable, otherwise null; a
 * cache older than 7L.days is cleared first.
 */
package app.notification

import app.utils.days
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import java.util.concurrent.Callable

class CachedMessageLoader(private val task: LoadMessageStep): Callable<NotificationMessage?> {
    override fun call(): NotificationMessage? {
        val cache = task.cache
        val lastCheck = cache.lastCheck.get()
        val isExpired = System.currentTimeMillis() - lastCheck > 7L.days.millis
        // A lastCheck of -1 means no check was ever recorded, so neither branch runs and the
        // result is null.
        if (lastCheck != -1L && isExpired) {
            cache.clear()
        }
        if (lastCheck != -1L && !isExpired) {
            cache.messageStore.get().takeIf {
                it.messageId != cache.source.messageId ||
                        it.title != null ||
                        it.text != null
            }?.let {
                return it
            }
        }
        return null
    }
}
