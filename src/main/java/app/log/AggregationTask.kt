/*
 * Batches log messages that share an aggregation key and arrive within a quiet window, then
 * dispatches them through Logger2 as one message. Each run files its message in logger.pendingLogs
 * and pings a per-key debouncer stored in logger.debouncers, creating it first if needed.
 */
package app.log

import io.reactivex.subjects.PublishSubject
import util.rx.onEvent
import java.util.concurrent.TimeUnit

class AggregationTask(
    private val logger: Logger2,
    private val logMessage: Logger2.LogMessage) : Runnable {

  override fun run() {

    val aggregateKey = logMessage.key
    val millis = logMessage.aggregationMillis
    // Unless both a key and a window are set, the message is neither queued nor dispatched.
    if (aggregateKey != null && millis != null) {

      if (!logger.pendingLogs.containsKey(aggregateKey)) {
        logger.pendingLogs.put(aggregateKey, mutableListOf())
      }
      logger.pendingLogs[aggregateKey]?.add(logMessage)

      if (!logger.debouncers.containsKey(aggregateKey)) {
        val debouncer = PublishSubject.create<Boolean>()
        // Each ping restarts the timer, and firstElement makes the callback run once per batch:
        // with 500 ms and pings at 0, 200 and 400 ms it fires near 900 ms with three pending
        // messages.
        debouncer
            .debounce(millis, TimeUnit.MILLISECONDS, logger.scheduler)
            .firstElement()
            .onEvent {
              try {
                val pending = logger.pendingLogs[aggregateKey]!!
                /** Don't aggregate singleton sets.. */
                if (pending.size < 2) {
                  logger.dispatch(logMessage)
                } else {
                  // Text, tags, levels and aggregator come from logMessage, the message whose run
                  // created this debouncer.
                  val parentLogMessage = logger.AggregateLogMessage(
                      pending,
                      logMessage.message,
                      logMessage.tags,
                      logMessage.level,
                      logMessage.throwable,
                      logMessage.secondaryLevel)
                  logMessage.aggregator?.invoke(parentLogMessage)
                  logger.dispatch(parentLogMessage)
                }
              } catch (ex: Exception) {
                logger.log(logger.LogMessage(message = ex.message ?: "", level = LogLevel.ERROR, throwable = ex))
              }

              // Clearing both entries makes the next message with this key start a new batch.
              debouncer.onComplete()
              logger.debouncers.remove(aggregateKey)
              logger.pendingLogs.remove(aggregateKey)
            }

        logger.debouncers.put(aggregateKey, debouncer)
      }
      val debouncer = logger.debouncers[aggregateKey]
      debouncer?.onNext(true)
    }
  }
}
