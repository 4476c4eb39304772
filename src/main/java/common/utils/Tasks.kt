package common.utils

fun runTask(task: () -> Unit) = app.tasks.executeTask(task)

fun seconds(amount: Int) = app.utils.seconds(amount)
