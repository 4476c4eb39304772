package co.brimevio.plus.sentry.messages.downstream

import app.log.LogLevel

/**
 * Sentry settings sent by the server; a null field leaves the stored value as it is.
 */
class SentryConfigMessage(
    val enabled: Boolean? = null,
    val dsn: String? = null,
    val level: LogLevel? = null,
    val reportInterval: Long? = null
)
