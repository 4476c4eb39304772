package app

import app.debug.command.ComponentLocator

/**
 * Module service contexts, kept in the same registry as the components.
 */
object ServiceLocator {
    /**
     * Returns T?, so callers handle an unregistered type themselves.
     */
    fun <T> get(type: Class<T>): T? = ComponentLocator.get(type)
}
