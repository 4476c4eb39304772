/*
 * Holds the messenger and session id store for fragment goal checks.
 */
package analytics.goal

import analytics.sessionflow.SessionIdStore
import app.messaging2.UpstreamMessenger

class FragmentGoalDependencies(
    val postOffice: UpstreamMessenger,
    val sessionIdProvider: SessionIdStore
)
