/*
 * Stamps the cache's lastUpdate with the current time in milliseconds.
 */
package app.notification

class UpdateTimestampAction(private val state: NotificationCache): () -> Unit {
    override fun invoke() {
        state.lastUpdate = System.currentTimeMillis()
    }
}
