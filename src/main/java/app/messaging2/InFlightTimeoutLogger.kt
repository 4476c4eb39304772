package app.messaging2

import app.log.Logger
import io.reactivex.functions.Consumer

object InFlightTimeoutLogger : Consumer<List<Map<String, Any>>> {
    override fun accept(t: List<Map<String, Any>>) {
        // An empty list logs nothing.
        if (t.size > 0) {
            Logger.warn("Messaging", "${t.size} in-flight messages have timed out and will be sent again",
                "Messages" to t)
        }
    }
}
