/*
 * Uncaught-exception handler that sends throwables traced to the SDK to the logger, wrapped in
 * BrimevioUnhandledException with the thread name. Every other throwable goes to the previously
 * installed handler.
 */
package app.core

import app.log.Logger
import co.brimevio.plus.utils.BrimevioUnhandledException

internal class SdkExceptionHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
): Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (SdkStackChecker.isSdkError(throwable)) {
            Logger.instance.wtfOnThrowable(
                "Unhandled exception occurred in Beacon SDK",
                BrimevioUnhandledException(throwable),
                "Thread" to thread.name
            )
        } else {
            // If no previous handler was given, a non-SDK exception is neither logged nor passed
            // on here.
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }
}
