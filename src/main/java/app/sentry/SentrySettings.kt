package app.sentry

import app.debug.command.BrimevioConfig

/**
 * Sentry settings in the config store, null while the server has sent none.
 */
val BrimevioConfig.sentryEnabled: Boolean? get() = getString("sentry_enabled", "").toBooleanStrictOrNull()
/**
 * An empty stored value counts as unset and yields null.
 */
val BrimevioConfig.sentryDsn: String? get() = getString("sentry_dsn", "").ifEmpty { null }
/**
 * A non-numeric value also gives null.
 */
val BrimevioConfig.sentryReportInterval: Long? get() = getString("sentry_report_interval", "").toLongOrNull()
