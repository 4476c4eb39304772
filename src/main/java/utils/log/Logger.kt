package utils.log

import app.log.Logger
import app.log.Logger2

/**
 * A getter, so each read gives Logger.instance as it is at that moment.
 */
val logger: Logger2 get() = Logger.instance
