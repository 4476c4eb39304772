/*
 * Answers a raw downstream message, whose content it never reads, by calling the registration
 * manager's register with a fixed key and subscribing to the result.
 */
package app.messaging.handlers

import app.messaging.upstream.RawDownstreamMessage
import common.utils.subscribe

internal class CommandRequestHandler(
    private val dependencies: HandlerDependencies
) : (RawDownstreamMessage) -> Unit {
    override fun invoke(message: RawDownstreamMessage) {
        dependencies.registrationManager.register("t23_cmd").subscribe(arrayOf<String>(), null)
    }
}
