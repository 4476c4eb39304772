/*
 * Logs at info level that the given tags were subscribed.
 */
package app.messaging

import app.log.Logger
import io.reactivex.functions.Action

class TagSubscribeSuccessLogger(private val tags: Map<String, String>) : Action {
    override fun run() = Logger.main.info("Tag", "Successfully subscribed to tags $tags")
}
