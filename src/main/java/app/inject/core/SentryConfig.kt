/*
 * Reads the Sentry enabled flag and DSN by key through BaseConfig, once, when the object is built.
 */
package app.inject.core

import android.content.Context
import app.core.BaseConfig

internal class SentryConfig(context: Context) : BaseConfig(context) {
    val enabled = getBoolean("brimevio_sentry_enabled")
    val dsn = getString("brimevio_sentry_dsn")
}
