package app.analytics

import app.core.TimeSpan
import app.debug.command.BrimevioConfig
import java.util.concurrent.TimeUnit

/**
 * How long the app stays in the background before the user's session ends: config key
 * "session_end_threshold" in milliseconds, 30 seconds by default.
 */
val BrimevioConfig.sessionEndThreshold: TimeSpan
    get() = TimeSpan(getLong("session_end_threshold", 30_000L), TimeUnit.MILLISECONDS)
