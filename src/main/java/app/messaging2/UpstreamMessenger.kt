package app.messaging2

import app.core.TimeSpan
import app.debug.command.BrimevioConfig
import app.debug.command.MoshiProvider
import app.factory.AppSchedulers
import app.injection.DeviceState
import app.log.Logger
import app.messaging.upstream.StampDependencies
import app.tasks.executeTask
import app.utils.days
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.tasks.UpstreamSenderTask
import common.utils.subscribeSafe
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
    class UpstreamSignal(val priority: SendPriority, val isBuffered: Boolean)

    val upstreamSignals: PublishSubject<UpstreamSignal> = PublishSubject.create()

    /**
     * Messages that need the server's ack go only after start-up has finished and the client is
     * registered.
     */
    val lifecycleReady: Boolean
        get() = brimevioLifecycle.initializationCompleteRelay.value == true &&
                brimevioLifecycle.registrationState.value == true

    init {
        val signals = upstreamSignals.observeOn(AppSchedulers.computationScheduler)
        signals.filter(ImmediatePriorityFilter).subscribeSafe(SenderTriggerAction(this))
        signals.filter(SoonPriorityFilter).subscribeSafe(PriorityResendLambda(this))
        signals.filter(LatePriorityFilter).subscribeSafe(PriorityResendAltLambda(this))
        // Buffered messages are sent once together they fill a parcel.
        signals.filter { it.priority == SendPriority.BUFFER }
                .flatMapSingle {
                    messageStore.observeMessages()
                            .collect(InitialStatsSupplier, PendingStatsAccumulator(this))
                            .map(ThresholdFilter(brimevioConfig.maxParcelSize))
                }
                .filter { it }
                .doOnNext(SendTriggerLogger)
                .subscribeSafe(TriggerSendLambda(this))
    }

    /**
     * Schedules the sender task, after the delay if one is given.
     */
    fun trySend(signal: UpstreamSignal? = null, delay: TimeSpan? = null) {
        Logger.trace("Messaging", "Scheduling upstream sender",
                "Priority" to signal?.priority, "Delay" to delay)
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
        priority: SendPriority = SendPriority.BUFFER,
        immediate: Boolean = false,
        isBuffered: Boolean = true,
        source: String = message.javaClass.simpleName,
        ttl: TimeSpan = 7L.days
    ) {
        executeTask(EnqueueUpstreamMessage(this, message, priority, immediate, isBuffered, source, ttl))
    }

    fun sendMessage(message: AbstractUpstreamMessage, priority: SendPriority = SendPriority.BUFFER) =
            send(message, priority)

    /**
     * Collects the message's own data first, then enqueues it.
     */
    fun prepareAndSend(message: AbstractUpstreamMessage, priority: SendPriority = SendPriority.BUFFER) {
        message.createCompletable()
                .subscribeOn(AppSchedulers.computationScheduler)
                .subscribe({ send(message, priority) }, { Logger.e("Messaging", it) })
    }
}
