/*
 * Logs a warning with the number of expired messages, only when the list is non-empty.
 */
package app.messaging2

import app.log.Logger
import io.reactivex.functions.Consumer

object ExpiredCountLogger : Consumer<List<*>> {
    override fun accept(t: List<*>) {
        if (t.size > 0) {
            Logger.w("Messaging", "${t.size} messages have been expired")
        }
    }
}
