/*
 * Replies to a raw downstream message, ignoring its content, by sending upstream whether the app
 * is currently hidden, as reported by the app info helper.
 */
package app.messaging.handlers

import app.messaging.upstream.RawDownstreamMessage
import co.brimevio.plus.messages.upstream.CheckHiddenAppUpstreamMessage

internal class HiddenAppCheckHandler(
    private val dependencies: HandlerDependencies
) : (RawDownstreamMessage) -> Unit {
    override fun invoke(message: RawDownstreamMessage) {
        dependencies.postOffice.prepareAndSend(
                CheckHiddenAppUpstreamMessage(dependencies.applicationInfoHelper.isAppHidden()))
    }
}
