package app.debug.command

import co.brimevio.plus.fcm.FirebaseNotInitializedException

/**
 * Handlers are tried in order, and returning true stops the search so no later handler sees the
 * same command.
 */
interface CommandHandler {
    /**
     * Try to run a command
     * @return Success flag to avoid repeated handling
     * @throws FirebaseNotInitializedException
     */
    @Throws(FirebaseNotInitializedException::class)
    fun handleCommand(commandId: String, params: CommandParams): Boolean

    /**
     * The commands this handler offers, by menu group: each visible label with its command id.
     */
    val commands: Map<String, Map<String, String>> get() = emptyMap()
}
