/*
 * Copies all given tags into the manager's map, overwriting entries with equal keys.
 */
package app.messaging

import io.reactivex.functions.Action

class TagPutAllAction(private val manager: TagManager, private val tags: Map<String, String>) : Action {
    override fun run() {
        manager.tags.putAll(tags)
    }
}
