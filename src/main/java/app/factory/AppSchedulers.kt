package app.factory

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppSchedulers {
    /**
     * A single thread keeps computation tasks strictly sequential.
     */
    private val cpuExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val computationScheduler: Scheduler = NamedScheduler("computation thread", Schedulers.from(cpuExecutor))
    val cpu: Scheduler get() = computationScheduler
    val cpuThread: Scheduler get() = computationScheduler

    /**
     * Two threads let up to two blocking IO tasks run at once.
     */
    val ioScheduler: Scheduler = NamedScheduler("io thread", Schedulers.from(Executors.newFixedThreadPool(2)))
}
