/*
 * Logs at debug level that the given tag was removed.
 */
package app.messaging

import app.log.Logger

class TagRemoveLogger(private val tag: String) : () -> Unit {
    override fun invoke() {
        Logger.main.debug("Debug", "Tag $tag removed")
    }
}
