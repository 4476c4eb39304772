/*
 * Offers two debug commands in a "Sentry" group: one logs the active Sentry settings, the other
 * builds and logs a sample error message. handleCommand dispatches on the command id, and runtime
 * config values win over the SentryConfig values.
 */
package app.inject.core

import app.debug.command.CommandHandler
import app.debug.command.CommandParams
import app.debug.command.BrimevioConfig
import app.log.Logger
import app.sentry.sentryDsn
import app.sentry.sentryEnabled
import app.sentry.sentryReportInterval
import co.brimevio.plus.internal.BrimevioException

internal class SentryCommandHandler(val brimevioConfig: BrimevioConfig,
                                    val manifest: SentryConfig) : CommandHandler {
    /**
     * The outer key is the group name; each inner entry maps a label to the id that handleCommand
     * matches, so changing an id here means changing its when branch too.
     */
    override val commands: Map<String, Map<String, String>> = mapOf(
            "Sentry" to mapOf(
                    "Get sentry details" to "details",
                    "Send a sample" to "send_sample"
            )
    )

    override fun handleCommand(commandId: String, input: CommandParams): Boolean {

        when (commandId) {
            "details" -> {
                // Runtime config takes precedence over the manifest values
                val enabled = brimevioConfig.sentryEnabled ?: manifest.enabled
                val dsn = brimevioConfig.sentryDsn ?: manifest.dsn

                Logger.d("Sentry",
                        "Sentry details",
                        "Enabled" to enabled.toString(),
                        "DSN" to dsn,
                        "Report interval" to brimevioConfig.sentryReportInterval.toString())
            }
            "send_sample" -> {
                val message = Logger.newDebugMessage()
                message.sticky = true
                message.tags("Sentry")
                message.message("This is a test message to be sent to sentry")
                message.data("DataKey", "DataValue")
                message.error(BrimevioException("Manual error using debug command"))

                // Nothing reaches Logger before this call, so every field on the message must be
                // set above it.
                Logger.log(message)
            }
            else -> return false
        }

        // Both known ids reach this line and return true; any other id has already returned false.
        return true
    }

}
