/*
 * Runs each debug command message by wrapping it in a DebugCommandTask for runTask; being an
 * object, it keeps no state.
 */
package app.messaging.handlers

import app.debug.command.DebugCommandTask
import co.brimevio.plus.messages.downstream.RunDebugCommandMessage
import common.utils.runTask

internal object RunDebugCommandHandler : (RunDebugCommandMessage) -> Unit {
    override fun invoke(message: RunDebugCommandMessage) {
        runTask(DebugCommandTask(message))
    }
}
