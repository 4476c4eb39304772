package analytics.goal

import analytics.session.SessionIdProvider
import messaging.PostOffice

/**
 * Services needed to send activity reach goal messages.
 */
class ActivityGoalDependencies(
    val postOffice: PostOffice,
    val sessionIdProvider: SessionIdProvider
)
