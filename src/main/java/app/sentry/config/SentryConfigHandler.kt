/*
 * Copies each non-null field of a Sentry config message into the shared config under sentry_ keys;
 * a null field leaves its stored value unchanged.
 */
package app.sentry.config

import app.log.LogLevel
import co.brimevio.plus.sentry.messages.downstream.SentryConfigMessage
import util.time.TimeUtils

class SentryConfigHandler(val context: SentryContext) : (SentryConfigMessage) -> Unit {
    override fun invoke(message: SentryConfigMessage) {
        with(context.brimevioConfig) {
            message.enabled?.let {
                putBoolean("sentry_enabled", it)
            }

            message.dsn?.let {
                putString("sentry_dsn", it)
            }

            message.level?.let {
                putEnum("sentry_level", LogLevel::class.java, it)
            }

            message.reportInterval?.let {
                // toInt narrows reportInterval before TimeUtils.millis, and the value is stored as
                // a millisecond Long.
                putLong("sentry_report_interval", TimeUtils.millis(it.toInt()).toMillis())
            }
        }
    }
}
