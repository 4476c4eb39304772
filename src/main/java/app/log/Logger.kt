package app.log


/**
 * The SDK's one logger; main and root are other names for the same instance.
 */
object Logger {
    /**
     * main and root hold this same reference, so callers using instance, main or root all reach
     * the one Logger2.
     */
    @JvmField val instance = Logger2()
    @JvmField val main = instance
    @JvmField val root = instance

    fun trace(tag: String, message: String, vararg data: Pair<String, Any?>) = instance.trace(tag, message, *data)
    fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) = instance.debug(tag, message, *data)
    fun d(tag: String, message: String, vararg data: Pair<String, Any?>) = instance.debug(tag, message, *data)
    fun info(tag: String, message: String, vararg data: Pair<String, Any?>) = instance.info(tag, message, *data)
    fun error(tag: String, message: String, vararg data: Pair<String, Any?>) = instance.error(tag, message, *data)
    /**
     * This overload is chosen only when the third argument is typed Throwable?; a Pair in that
     * place selects the plain error overload instead.
     */
    fun error(tag: String, message: String, ex: Throwable?, vararg data: Pair<String, Any?>) = instance.errorWithThrowable(tag, message, ex, *data)
    fun errorOnThrowable(tag: String, ex: Throwable?, vararg data: Pair<String, Any?>) = instance.errorOnThrowable(tag, ex, *data)
    /**
     * reportError and e log the throwable with no extra data pairs.
     */
    fun reportError(tag: String, ex: Throwable?) = instance.errorOnThrowable(tag, ex)
    fun e(tag: String, ex: Throwable?) = instance.errorOnThrowable(tag, ex)
    fun info(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any?>) = instance.infoWithTags(firstTag, secondTag, message, *data)
    fun i(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any?>) = instance.infoWithTags(firstTag, secondTag, message, *data)
    fun warn(tag: String, message: String, vararg data: Pair<String, Any?>) = instance.warn(tag, message, *data)
    fun warn(tag: String, message: String, ex: Throwable?, vararg data: Pair<String, Any?>) = instance.warnWithThrowable(tag, message, ex, *data)
    fun warnWithThrowable(tag: String, message: String, ex: Throwable?, vararg data: Pair<String, Any?>) = instance.warnWithThrowable(tag, message, ex, *data)
    /**
     * Unlike warn, w takes no data pairs.
     */
    fun w(tag: String, message: String) = instance.warn(tag, message)
    fun t(tag: String, message: String, vararg data: Pair<String, Any?>) = instance.trace(tag, message, *data)
    /**
     * The two-tag t takes no data pairs, while the single-tag t does.
     */
    fun t(firstTag: String, secondTag: String, message: String) = instance.traceWithTags(firstTag, secondTag, message)
    fun newWarnMessage() = instance.newWarnMessage()

    /**
     * The text is the message, under the tag "Brimevio".
     */
    fun wtf(message: String, ex: Throwable, vararg data: Pair<String, Any?>) =
            instance.log(instance.LogMessage(message, mutableSetOf("Brimevio"), LogLevel.WTF, ex, logData = data.toMap()))

    fun newDebugMessage() = instance.newDebugMessage()

    /**
     * A message builder at debug level.
     */
    fun newItem() = instance.newDebugMessage()

    fun log(message: Logger2.LogMessage) = instance.log(message)
}

/**
 * Reads Logger.instance on each access, which is always the same object.
 */
val logger: Logger2 get() = Logger.instance
