/*
 * Trace-logs that a full parcel triggers sending, ignoring the Boolean value.
 */
package app.messaging2

import app.log.Logger
import io.reactivex.functions.Consumer

val SendTriggerLogger = Consumer<Boolean> { Logger.trace("Messaging",
        "Full parcel available for sending, triggering upstream send task") }
