package app.sdk.core.utils.log

import app.log.Logger
import app.log.Logger2

object Logs {
    /**
     * This is a getter, so each read returns Logger.instance as it is at that moment.
     */
    val logger: Logger2 get() = Logger.instance
}
