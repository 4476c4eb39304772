/*
 * Applies a downstream config update to the shared config store: it logs the counts, then sets
 * every updated key, then removes every listed key.
 */
package app.messaging.handlers

import app.log.Logger
import co.brimevio.plus.messages.downstream.UpdateConfigMessage

internal class ConfigUpdateHandler(
    private val dependencies: HandlerDependencies
) : (UpdateConfigMessage) -> Unit {
    override fun invoke(message: UpdateConfigMessage) {
        val brimevioConfig = dependencies.brimevioConfig
        Logger.main.debug("Config", "Handling config update message", "Updates" to message.updates.size, "Removes" to message.removes.size)
        message.updates.forEach { brimevioConfig.set(it.key, it.value) }
        // Removes run after all updates, so a key in both lists is removed last.
        message.removes.forEach { brimevioConfig.remove(it) }
    }
}
