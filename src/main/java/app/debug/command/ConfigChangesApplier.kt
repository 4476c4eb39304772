/*
 * Flushes the list that ConfigChangeCollector fills: all collected changes go into one preferences
 * editor, are applied together, then logged and cleared with the pending list.
 */
package app.debug.command

import app.log.logger

/**
 * This function persists all [BrimevioConfig.ConfigChange] that are collected by [ConfigChangeCollector]
 */
class ConfigChangesApplier(val store: BrimevioConfig) : Function1<BrimevioConfig.ConfigChange, Unit> {
    override fun invoke(configChange: BrimevioConfig.ConfigChange) {
        val editor = store.preferences.edit()
        store.changes.forEach {
            // Type 0 writes the value and type 1 removes the key; any other type is skipped here
            // and logged as unknown.
            when (it.type) {
                0 -> editor.putString(it.key, it.value)
                1 -> editor.remove(it.key)
            }
        }
        editor.apply()
        logger.trace("Config",
                "Persisted ${store.changes.size} config changes",
                "Changes" to store.changes.map {
                    when (it.type) {
                        0 -> "UPDATE ${it.key} -> ${it.value}"
                        1 -> "REMOVE ${it.key}"
                        else -> "UNKNOWN CHANGE"
                    }
                })
        // Reset the config changes
        store.changes.clear()
        // With both lists cleared, a later call writes nothing until new changes are collected.
        store.pending.clear()
    }
}
