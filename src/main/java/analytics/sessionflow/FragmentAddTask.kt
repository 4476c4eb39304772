package analytics.sessionflow

import analytics.goal.SessionFunnel
import app.analytics.SessionFragmentInfo
import java.util.concurrent.Callable

/**
 * Add [fragment] named fragment to the group of seen fragments
 * of its container.
 */
class FragmentAddTask(private val fragment: SessionFragmentInfo) : Callable<Any?> {
    override fun call(): Any? {
        // Appends to the container's existing group, or creates a one-element group when the
        // container is new.
        return SessionFunnel.fragmentFunnel[fragment.containerId].let { it?.add(fragment.fragmentName) ?: SessionFunnel.fragmentFunnel.put(fragment.containerId, mutableListOf(fragment.fragmentName)) }
    }
}
