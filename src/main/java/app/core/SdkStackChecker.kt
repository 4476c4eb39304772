package app.core

import app.messaging.SdkRoot

internal object SdkStackChecker {
    fun isSdkError(throwable: Throwable): Boolean {
        // First check if any frame in this stacktrace is from the SDK package
        var brimevioStackElement: StackTraceElement? = null
        // Any frame from the co.brimevio.plus package marks the error as from the SDK.
        for (element in throwable.stackTrace) {
            if (element.className.startsWith("co.brimevio.plus")) {
                brimevioStackElement = element
                break
            }
        }

        if (brimevioStackElement != null) return true

        // Now check if any frame in this stacktrace is from the package of SdkRoot
        val appPackage = SdkRoot::class.java.canonicalName
            ?.substringBeforeLast('.')

        // The package is the part of SdkRoot's canonical name before the last dot.
        if (appPackage != null) {
            var appStackElement: StackTraceElement? = null
            for (element in throwable.stackTrace) {
                if (element.className.startsWith(appPackage)) {
                    appStackElement = element
                    break
                }
            }

            if (appStackElement != null) return true
        }

        // Otherwise recursively check throwable cause
        return if (throwable.cause != null) {
            // Walks the cause chain until a match or the chain ends.
            isSdkError(throwable.cause ?: Throwable())
        }
        else {
            false
        }
    }
}
