package app.debug.command

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The one registry of the SDK's components (by the type they are asked for) and of the debug
 * command handlers, which are tried in the order they were added.
 */
object ComponentLocator {
    private val components = ConcurrentHashMap<Class<*>, Any>()

    val handlers: MutableList<CommandHandler> = CopyOnWriteArrayList()

    fun <T : Any> register(type: Class<T>, component: T) {
        components[type] = component
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getComponent(type: Class<T>): T? = components[type] as T?

    fun <T> get(type: Class<T>): T? = getComponent(type)
}

val componentLocator = ComponentLocator
