/*
 * Logs at debug level that the given topic was subscribed.
 */
package app.messaging

import app.log.Logger

class TopicSubscribeLogger(private val topic: String) : () -> Unit {

    override fun invoke() {
        Logger.main.debug("Debug", "Topic $topic subscribed")
    }
}
