package app.notification

import app.utils.days
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import io.reactivex.functions.Predicate

/**
 * Lets a message through at most once a day since the last recorded publish time.
 */
internal class ThrottleFilter(private val store: NotificationEnabledSource): Predicate<Any> {
    override fun test(result: Any): Boolean {
        // Cast only checks the type; the message itself does not affect the result.
        result as NotificationMessage

        // Pass when nothing was published yet or the interval since the last publish has elapsed
        return store.lastPublishTime == -1L || System.currentTimeMillis() - store.lastPublishTime >= 1L.days.millis
    }
}
