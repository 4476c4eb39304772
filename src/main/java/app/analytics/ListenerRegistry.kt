/*
 * Holds the mutable list of event listeners that TestCommandHandler notifies.
 */
package app.analytics

class ListenerRegistry {
    val listeners: MutableList<EventListener> = ArrayList()
}
