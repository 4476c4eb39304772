package common.util

/**
 * Same as runTask in common.utils; both forward to app.tasks.executeTask.
 */
fun executeTask(task: () -> Unit) = app.tasks.executeTask(task)

/**
 * Forwards to app.utils.seconds, as common.utils.seconds does.
 */
fun seconds(amount: Int) = app.utils.seconds(amount)
