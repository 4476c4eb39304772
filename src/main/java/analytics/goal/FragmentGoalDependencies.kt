package analytics.goal

import analytics.session.SessionIdProvider
import messaging.PostOffice

/**
 * Services needed to send fragment reach goal messages.
 */
class FragmentGoalDependencies(
    val postOffice: PostOffice,
    val sessionIdProvider: SessionIdProvider
)
