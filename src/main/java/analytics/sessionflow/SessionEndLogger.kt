/*
 * As a consumer of a Disposable, it ignores the disposable it gets and logs at info level that the
 * session ended, with its id and activity flow.
 */
package analytics.sessionflow

import app.log.Logger

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class SessionEndLogger(private val session: EventStore) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Logger.info("Analytics", "Session", "User session ended",
                "Id" to session.sessionIdStore.sessionId,
                "Flow" to session.activities
        )
    }
}
