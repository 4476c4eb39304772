/*
 * Wraps any throwable in a MessageHandlingException and logs it as a messaging error.
 */
package app.messaging2

import app.log.Logger
import co.brimevio.plus.messaging.MessageHandlingException

val UnhandledErrorLogger: (Throwable) -> Unit = {
    Logger.errorOnThrowable("Messaging", MessageHandlingException(
            "Unhandled error occurred while handling message", it
    ))
}
