package app.log


/**
 * The SDK's one logger; main and root are other names for the same instance.
 */
object Logger {
    @JvmField val instance = Logger2()
    @JvmField val main = instance
    @JvmField val root = instance

    fun trace(tag: String, message: String, vararg data: Pair<String, Any?>) = instance.trace(tag, message, *data)
    fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) = instance.debug(tag, message, *data)
    fun d(tag: String, message: String, vararg data: Pair<String, Any?>) = instance.debug(tag, message, *data)
    fun info(tag: String, message: String, vararg data: Pair<String, Any?>) = instance.info(tag, message, *data)
    fun error(tag: String, message: String, vararg data: Pair<String, Any?>) = instance.error(tag, message, *data)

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

val logger: Logger2 get() = Logger.instance
