package app.tasks

import app.factory.ActionRunnable
import app.factory.AppSchedulers

/**
 * Runs the task on the SDK's computation thread.
 */
fun executeTask(task: () -> Unit) {
    // Returns at once. The Disposable is dropped, so the task can't be cancelled.
    AppSchedulers.computationScheduler.scheduleDirect(ActionRunnable(task))
}
