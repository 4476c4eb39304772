package threading

/**
 * Gives the scheduler itself, the same one as AppSchedulers.computationScheduler.
 */
fun cpuThread() = app.factory.AppSchedulers.computationScheduler
