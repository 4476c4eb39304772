/*
 * Holds the upstream messenger and the config that Sentry handlers share.
 */
package app.sentry.config

import app.debug.command.BrimevioConfig
import app.messaging2.UpstreamMessenger

class SentryContext(
    val postOffice: UpstreamMessenger,
    val brimevioConfig: BrimevioConfig
)
