package app.factory

import io.reactivex.Scheduler

/**
 * Wraps a scheduler so every worker it creates tags failures with this name.
 */
class NamedScheduler(
        private val name: String,
        private val scheduler: Scheduler
) : Scheduler() {
    override fun createWorker(): Worker = NamedWorker(name, scheduler.createWorker())
}
