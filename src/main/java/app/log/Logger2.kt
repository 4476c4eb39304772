/*
 * Builds tagged, levelled log messages and sends them to a set of handlers, with an optional step
 * that merges keyed messages over a time window. log applies the level filter; unkeyed messages go
 * straight to dispatch, which filters again and calls every handler. Keyed messages are handed to
 * an AggregationTask on the scheduler, which uses the debouncers and pendingLogs maps and later
 * calls dispatch with the single message or an AggregateLogMessage. The LogMessage builder methods
 * mutate the message and return it, so calls chain and end with log().
 */
package app.log

import app.core.TimeSpan
import app.factory.AppSchedulers
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

typealias AggregateFun = (Logger2.AggregateLogMessage) -> Unit

/**
 * levelFilter is public and var, so the threshold can change while messages are in flight; log and
 * dispatch each read its current value.
 */
class Logger2 constructor(
        var levelFilter: LogLevel = LogLevel.INFO
) {

  val parent: Logger2? = null

  val debouncers = mutableMapOf<String, PublishSubject<Boolean>>()
  val pendingLogs = mutableMapOf<String, MutableList<LogMessage>>()
  /**
   * This scheduler runs both the AggregationTask and the debounce timer. It has one thread, so
   * the two maps above are never touched by two threads at once.
   */
  var scheduler: Scheduler = AppSchedulers.computationScheduler

  /**
   * An inner class, so every message is tied to the Logger2 that created it and log() routes to
   * that instance.
   */
  open inner class LogMessage(message: String = "", tags: MutableSet<String> = mutableSetOf(), val level: LogLevel, var throwable: Throwable? = null, var secondaryLevel: LogLevel? = null, var logData: Map<String, Any?> = mapOf<String, Any?>()) {
    var message: String = message
    val tags: MutableSet<String> = tags
    /**
     * Stamped when the message is built, not when it is logged or dispatched.
     */
    val timestamp: Date = Calendar.getInstance().time
    /**
     * A sticky message passes the level filter.
     */
    var sticky: Boolean = false

    @JvmField val logger: Logger2 = this@Logger2

    /**
     * A non-null key sends the message through aggregation in log; both aggregate overloads set it
     * together with the window and aggregator.
     */
    var key: String? = null

    var aggregationMillis: Long? = null

    var aggregator: AggregateFun? = null

    open fun withMessage(value: String): LogMessage {
      this.message = value
      return this
    }

    fun withTags(vararg values: String): LogMessage {
      this.tags.addAll(values)
      return this
    }

    /**
     * Changes only secondaryLevel; level, which the filter reads, is a val and stays as
     * constructed.
     */
    fun withLevel(logLevel: LogLevel): LogMessage {
      this.secondaryLevel = logLevel
      return this
    }

    open fun withData(key: String, value: Any?): LogMessage {
      // A map passed in may be read-only (a Java singleton map included); it is copied to a
      // mutable one before the first write, and later writes go to that copy.
      if (logData !is HashMap<String, Any?>) {
        logData = logData.toMutableMap()
      }
      (logData as MutableMap)[key] = value

      return this
    }

    fun withThrowable(value: Throwable): LogMessage {
      this.throwable = value
      return this
    }

    /**
     * Forwards to withData(key, value), so the map copy rule above applies here as well.
     */
    fun withData(pair: Pair<String, Any?>) = withData(pair.first, pair.second)

    val error: Throwable? get() = throwable
    val data: Map<String, Any?> get() = logData

    fun aggregateWithTime(key: String, time: TimeSpan, aggregator: AggregateFun) = aggregate(key, time, aggregator)
    /**
     * Converts duration with the given unit, e.g. 2 SECONDS becomes 2000 ms.
     */
    fun aggregateWithUnit(key: String, duration: Long, unit: TimeUnit, aggregator: AggregateFun) = aggregate(key, duration, unit, aggregator)

    /**
     * The level this message is printed at in logcat.
     */
    fun logcatLevel(level: LogLevel) = withLevel(level)

    fun tag(value: String) = withTags(value)
    fun tags(vararg values: String) = withTags(*values)
    fun message(value: String) = withMessage(value)
    fun data(key: String, value: Any?) = withData(key, value)
    fun error(value: Throwable) = withThrowable(value)

    /**
     * Passes this message to the logger that created it, which applies the filter and may
     * aggregate.
     */
    fun log() = logger.log(this)

    /** aggregates logs within a time span*/
    open fun aggregate(key: String, time: TimeSpan, aggregator: AggregateFun): LogMessage {
      this.key = key
      this.aggregationMillis = time.millis
      this.aggregator = aggregator
      return this
    }

    /** aggregates logs based on a unit*/
    open fun aggregate(key: String, duration: Long, timeUnits: TimeUnit, aggregator: AggregateFun) : LogMessage {
      this.key = key
      this.aggregationMillis = timeUnits.toMillis(duration)
      this.aggregator = aggregator
      return this
    }
  }

  /**
   * Holds the batched messages in logs. It is built without a key, so logging it again goes
   * straight to dispatch.
   */
  inner class AggregateLogMessage(
          val logs: List<LogMessage>,
          message: String,
          tags: MutableSet<String>,
          level: LogLevel,
          throwable: Throwable? = null,
          secondaryLevel: LogLevel? = null
  ) : LogMessage(message, tags, level, throwable, secondaryLevel) {
    /**
     * Returns this unchanged without setting key, window or aggregator, so an aggregate is never
     * batched again.
     */
    override fun aggregate(key: String, duration: Long, timeUnits: TimeUnit, aggregator: AggregateFun): LogMessage {
      // nested aggregate logs dont merge.
      return this
    }

    override fun aggregate(key: String, time: TimeSpan, aggregator: AggregateFun): LogMessage {
      // nested aggregate logs dont merge.
      return this
    }
  }

  /**
   * A hash set, so adding the same handler twice keeps one entry.
   */
  val handlers = hashSetOf<LogHandler>()

  /**
   * Reached from log and from the aggregation callback on the scheduler; the second path runs
   * without the lock log holds.
   */
  fun dispatch(logMessage: LogMessage) {
    // A sticky message reaches handlers whatever its level; a non-sticky one is dropped when its
    // level is below levelFilter.
    if (logMessage.level < levelFilter && !logMessage.sticky) return

    for (handler in handlers) {
      handler.handle(logMessage)
    }
    parent?.log(logMessage)
  }

  @Synchronized
  fun log(logMessage: LogMessage) {
    // Filtering before scheduling keeps messages below the threshold out of the aggregation maps.
    if (logMessage.level < levelFilter && !logMessage.sticky) return
    if (logMessage.key != null) {
      // Queues the task and returns at once, so handlers see keyed messages later, on the
      // scheduler.
      scheduler.scheduleDirect(AggregationTask(this@Logger2, logMessage))
    } else {
      dispatch(logMessage)
    }
  }

  @Synchronized
  fun addHandler(handler: LogHandler) = handlers.add(handler)

  /**
   * These factories only build a message at the given level; nothing is sent until log() is called
   * on it.
   */
  fun newDebugMessage() = LogMessage(level = LogLevel.DEBUG)
  fun newInfoMessage() = LogMessage(level = LogLevel.INFO)
  fun newWarnMessage() = LogMessage(level = LogLevel.WARN)
  fun newErrorMessage() = LogMessage(level = LogLevel.ERROR)
  /**
   * Runs block on the new message and returns it; the caller still has to call log().
   */
  fun newDebugMessage(block: LogMessage.() -> Unit) = newDebugMessage().apply(block)
  fun newWarnMessage(block: LogMessage.() -> Unit) = newWarnMessage().apply(block)
  fun warn() = newWarnMessage()

  /**
   * Each of these helpers builds a message from its tags, text and data pairs and logs it at once
   * at the level in its name. Duplicate keys in the pairs keep the last value.
   */
  fun traceWithTags(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(firstTag, secondTag), level = LogLevel.TRACE, logData = data.toMap()))
  fun trace(tag: String, message: String, vararg data: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(tag), level = LogLevel.TRACE, logData = data.toMap()))

  fun debugWithTags(firstTag: String, tag: String, message: String, vararg tagPairs: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(firstTag, tag), level = LogLevel.DEBUG, logData = tagPairs.toMap()))
  fun debug(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any?>) = debugWithTags(firstTag, secondTag, message, *data)
  /**
   * Resolves to the one-tag debug overload below, since message is a String and the rest are
   * pairs.
   */
  fun d(tag: String, message: String, vararg data: Pair<String, Any?>) = debug(tag, message, *data)
  fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(tag), level = LogLevel.DEBUG, logData = data.toMap()))


  fun infoWithTags(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(firstTag, secondTag), level = LogLevel.INFO, logData = data.toMap()))
  fun info(tag: String, message: String, vararg data: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(tag), level = LogLevel.INFO, logData = data.toMap()))
  fun info(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any?>) = infoWithTags(firstTag, secondTag, message, *data)
  fun i(tag: String, message: String, vararg data: Pair<String, Any?>) = info(tag, message, *data)

  fun warnWithTags(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(firstTag, secondTag), level = LogLevel.WARN, logData = data.toMap()))
  fun warn(tag: String, message: String, vararg data: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(tag), level = LogLevel.WARN, logData = data.toMap()))
  fun warnWithThrowable(tag: String, message: String, ex: Throwable?, vararg data: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(tag), level = LogLevel.WARN, logData = data.toMap(), throwable = ex))
  fun warnWithTagsAndThrowable(firstTag: String, secondTag: String, message: String, ex: Throwable?, vararg data: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(firstTag, secondTag), level = LogLevel.WARN, logData = data.toMap(), throwable = ex))
  /**
   * No message text is passed, so the message keeps its default and the throwable carries the
   * detail.
   */
  fun warnOnThrowable(tag: String, ex: Throwable?, vararg data: Pair<String, Any?>) = log(LogMessage(tags = mutableSetOf(tag), level = LogLevel.WARN, logData = data.toMap(), throwable = ex))

  fun errorWithTags(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(firstTag, secondTag), level = LogLevel.ERROR, logData = data.toMap()))
  fun error(tag: String, message: String, vararg data: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(tag), level = LogLevel.ERROR, logData = data.toMap()))
  fun errorWithThrowable(tag: String, message: String, ex: Throwable?, vararg data: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(tag), level = LogLevel.ERROR, logData = data.toMap(), throwable = ex))
  fun error(tag: String, message: String, ex: Throwable?, vararg data: Pair<String, Any?>) = errorWithThrowable(tag, message, ex, *data)
  fun errorWithTagsAndThrowable(firstTag: String, secondTag: String, message: String, ex: Throwable?, vararg data: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(firstTag, secondTag), level = LogLevel.ERROR, logData = data.toMap(), throwable = ex))
  fun errorOnThrowable(tag: String, ex: Throwable?, vararg data: Pair<String, Any?>) = log(LogMessage(tags = mutableSetOf(tag), level = LogLevel.ERROR, logData = data.toMap(), throwable = ex))

  fun wtf(tag: String, message: String, vararg data: Pair<String, Any?>) = log(LogMessage(message, mutableSetOf(tag), level = LogLevel.WTF, logData = data.toMap()))
  fun wtfOnThrowable(tag: String, ex: Throwable?, vararg data: Pair<String, Any?>) = log(LogMessage(tags = mutableSetOf(tag), level = LogLevel.WTF, logData = data.toMap(), throwable = ex))

}
