/*
 * Callback that receives an event name; TestCommandHandler notifies registered listeners through
 * it.
 */
package app.analytics

interface EventListener {
    fun onEvent(eventName: String)
}
