/*
 * Backs sessionId with an AppState string value, whose random default is generated once for each
 * store instance.
 */
package analytics.sessionflow

import app.core.AppState
import app.core.RandomUtils

class SessionIdStore(storage: AppState) {
    var sessionId: String by storage.StringValue("user_session_id", RandomUtils.randomString(16))
}
