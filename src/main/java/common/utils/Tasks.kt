package common.utils

import app.core.TimeSpan
import java.util.concurrent.TimeUnit

/**
 * Same as executeTask in common.util.
 */
fun runTask(task: () -> Unit) = app.tasks.executeTask(task)

/**
 * Forwards to app.utils.seconds.
 */
fun seconds(amount: Int) = app.utils.seconds(amount)

/**
 * A count of seconds as a TimeSpan, e.g. 30L.seconds() spans 30 seconds.
 */
fun Long.seconds() = TimeSpan(this, TimeUnit.SECONDS)
