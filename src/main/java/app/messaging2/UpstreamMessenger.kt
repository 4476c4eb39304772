package app.messaging2

import app.core.TimeSpan
import app.debug.command.BrimevioConfig
import app.debug.command.MoshiProvider
import app.factory.AppSchedulers
import app.injection.DeviceState
import app.log.Logger
import app.messaging.upstream.RawDownstreamMessage
import app.messaging.upstream.StampDependencies
import app.tasks.executeTask
import app.utils.days
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.tasks.UpstreamSenderTask
import common.utils.subscribeSafe
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The SDK's post office: every module's upstream message is enqueued here, and the send priority
 * decides when the sender task runs.
 */
class UpstreamMessenger(
    val deviceState: DeviceState,
    val messageStore: MessageStore,
    val stampDependencies: StampDependencies,
    val moshi: MoshiProvider,
    val brimevioConfig: BrimevioConfig,
    val brimevioLifecycle: BrimevioLifecycle
) {
    /**
     * One signal is sent per enqueue. The filters in init route it by priority.
     */
    class UpstreamSignal(val priority: SendPriority, val isBuffered: Boolean)

    /**
     * Declared before init so that it exists when init subscribes. A PublishSubject does not
     * replay past signals to later subscribers.
     */
    val upstreamSignals: PublishSubject<UpstreamSignal> = PublishSubject.create()

    /**
     * Messages that need the server's ack go only after start-up has finished and the client is
     * registered.
     */
    val lifecycleReady: Boolean
        get() = brimevioLifecycle.initializationCompleteRelay.value == true &&
                brimevioLifecycle.registrationState.value == true

    /**
     * None of the subscriptions made here is disposed; they last as long as this messenger.
     */
    init {
        // All signal handling moves onto the computation scheduler, off the caller's thread.
        val signals = upstreamSignals.observeOn(AppSchedulers.computationScheduler)
        // Each priority filter has its own subscription to the shared observeOn stream.
        signals.filter(ImmediatePriorityFilter).subscribeSafe(SenderTriggerAction(this))
        signals.filter(SoonPriorityFilter).subscribeSafe(PriorityResendLambda(this))
        signals.filter(LatePriorityFilter).subscribeSafe(PriorityResendAltLambda(this))
        // Buffered messages are sent once together they fill a parcel.
        signals.filter { it.priority == SendPriority.BUFFER }
                .flatMapSingle {
                    // Every BUFFER signal rescans the whole store. The chain goes on only when
                    // ThresholdFilter reports enough pending data for maxParcelSize.
                    messageStore.observeMessages()
                            .collect(InitialStatsSupplier, PendingStatsAccumulator(this))
                            .map(ThresholdFilter(brimevioConfig.maxParcelSize))
                }
                .filter { it }
                .doOnNext(SendTriggerLogger)
                .subscribeSafe(TriggerSendLambda(this))
        // Messages held back for the server's ack go once the lifecycle is ready.
        Observable.merge(brimevioLifecycle.initializationCompleteRelay, brimevioLifecycle.registrationState)
                .filter { lifecycleReady }
                .subscribeSafe { trySend() }
    }

    /**
     * Downstream messages from the couriers, routed by type id to the registered handlers.
     */
    internal val downstream: PublishRelay<RawDownstreamMessage> = PublishRelay.create()
    /**
     * Holds the types that have a registered handler. dispatch warns about and drops any other
     * type.
     */
    private val handledTypes = mutableSetOf<Int>()

    internal fun dispatch(message: RawDownstreamMessage) {
        // This is checked only at dispatch. A handler registered later never gets messages that
        // arrived before it.
        if (message.type in handledTypes) {
            Logger.debug("Messaging", "Downstream message received", "Message" to message)
            downstream.accept(message)
        } else {
            Logger.warn("Messaging", "No handler for downstream message", "Message" to message)
        }
    }

    /**
     * The handler gets each message of the type as it came; its errors are logged.
     */
    internal fun registerRawHandler(type: Int, handler: (RawDownstreamMessage) -> Unit) {
        // The type is added before subscribing, so from here on dispatch forwards messages of this
        // type.
        handledTypes += type
        // Each handler gets its own subscription on the computation scheduler, so handlers for the
        // same type run independently.
        downstream.observeOn(AppSchedulers.computationScheduler)
                .filter(MessageTypeFilter(type))
                .subscribeSafe {
                    // The catch stops a throwing handler from ending its subscription, so later
                    // messages of the type still arrive.
                    try {
                        handler(it)
                    } catch (e: Exception) {
                        UnhandledErrorLogger(e)
                    }
                }
    }

    /**
     * The handler gets each message of the adapter's type parsed; a message that does not parse is
     * logged and handed, as its JSON map, to onParseFailure if one is given.
     */
    fun <T : Any> registerHandler(typedAdapter: TypedAdapter<T>, handler: (T) -> Unit,
                                  onParseFailure: ((Map<String, Any?>) -> Unit)? = null) {
        registerRawHandler(typedAdapter.typeId) { raw ->
            val message = try {
                // Parsing is done separately for each handler on the computation scheduler.
                typedAdapter.adapterProvider(moshi.moshi).fromJsonValue(raw.rawData)
            } catch (e: Exception) {
                Logger.warnWithThrowable("Messaging", "Parsing downstream message failed", e, "Message" to raw)
                @Suppress("UNCHECKED_CAST")
                (raw.rawData as? Map<String, Any?>)?.let { onParseFailure?.invoke(it) }
                // A null result skips the handler for this message.
                null
            }
            message?.let(handler)
        }
    }

    /**
     * Schedules the sender task, after the delay if one is given.
     */
    fun trySend(signal: UpstreamSignal? = null, delay: TimeSpan? = null) {
        Logger.trace("Messaging", "Scheduling upstream sender",
                "Priority" to signal?.priority, "Delay" to delay)
        // The signal feeds only the trace log, and scheduling does not depend on it. Without a
        // delay, null is passed on.
        deviceState.scheduleTask(UpstreamSenderTask.Options, delay)
    }

    /**
     * How long the message has been waiting at the given time.
     */
    fun resolveThrottle(time: TimeSpan, msg: StoredUpstreamMessage): TimeSpan = time - msg.message.time

    /**
     * Enqueues the message on the computation thread.
     */
    fun send(
        message: AbstractUpstreamMessage,
        priority: SendPriority = SendPriority.SOON,
        immediate: Boolean = false,
        isBuffered: Boolean = true,
        source: String = message.javaClass.simpleName,
        ttl: TimeSpan = 7L.days
    ) {
        // By default the message is sent at SOON priority, buffered, with its simple class name as
        // source and a ttl of 7 days.
        executeTask(EnqueueUpstreamMessage(this, message, priority, immediate, isBuffered, source, ttl))
    }

    /**
     * immediate and isBuffered stay at their defaults, false and true.
     */
    fun sendMessage(message: AbstractUpstreamMessage, priority: SendPriority = SendPriority.SOON) =
            send(message, priority)

    /**
     * Collects the message's own data first, then enqueues it.
     */
    fun prepareAndSend(message: AbstractUpstreamMessage, priority: SendPriority = SendPriority.SOON,
                       isBuffered: Boolean = true) {
        // Errors are logged rather than rethrown, so the caller never learns whether the send
        // failed.
        collectAndSend(message, priority, isBuffered)
                .subscribeOn(AppSchedulers.computationScheduler)
                .subscribe({}, { Logger.e("Messaging", it) })
    }

    /**
     * Completes once the message's own data is collected and the message enqueued.
     */
    fun collectAndSend(message: AbstractUpstreamMessage, priority: SendPriority = SendPriority.SOON,
                       isBuffered: Boolean = true): Completable =
            message.createCompletable().andThen(Completable.fromAction { send(message, priority, isBuffered = isBuffered) })
}
