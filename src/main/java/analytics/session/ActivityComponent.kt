/*
 * Exposes a listener registry, named reachTracker, as a ConfigMarker component.
 */
package analytics.session

import app.analytics.ListenerRegistry
import app.debug.command.ConfigMarker

interface ActivityComponent : ConfigMarker {
    val reachTracker: ListenerRegistry
}
