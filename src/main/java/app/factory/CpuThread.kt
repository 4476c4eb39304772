package app.factory

fun cpuThread() = AppSchedulers.computationScheduler
