package app.analytics.utils

import app.core.RandomUtils

/**
 * Makes the id of a new user session: 16 random lower-case letters and digits.
 */
class SessionIdGenerator {
    fun newSessionId(): String = RandomUtils.randomString(16)
}
