/*
 * Runs one received debug command by offering it to each handler from componentLocator in turn;
 * any exception, from logging or a handler, is logged rather than thrown.
 */
package app.debug.command

import app.log.logger
import co.brimevio.plus.messages.downstream.RunDebugCommandMessage

class DebugCommandTask(
        private val message: RunDebugCommandMessage
) : Function0<Unit> {
    override fun invoke() {
        try {
            logger.debug(
                    "Debug",
                    "Running debug command...",
                    "Command Id" to message.commandId,
                    "Params" to message.params
            )
            val parameters = message.params.toList()
            val commandHandlers = componentLocator.handlers
            for (handler in commandHandlers) {
                // The first handler that returns true ends the search, so later handlers never see
                // the command.
                if (handler.handleCommand(message.commandId, ParamsWrapper(parameters))) {
                    break
                }
            }
        } catch (e: Exception) {
            logger.errorOnThrowable("Debug", e)
        }
    }
}
