package app.factory

import app.log.Logger
import co.brimevio.plus.utils.BrimevioUnhandledException
import io.reactivex.Scheduler.Worker
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class NamedWorker(
        private val name: String,
        private val worker: Worker
) : Worker() {
    /**
     * Any throwable from the task is caught and logged with the scheduler name instead of reaching
     * the worker's thread, so one failing task does not stop later ones.
     */
    override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable =
            worker.schedule({
                try {
                    run.run()
                } catch(t: Throwable) {
                    Logger.wtf("Unhandled error occurred in Brimevio $name", BrimevioUnhandledException(t))
                }
            }, delay, unit)

    override fun dispose() = worker.dispose()

    override fun isDisposed() = worker.isDisposed
}
