package app.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.core.AppInfo
import app.core.AppState
import app.debug.command.BrimevioConfig
import app.debug.command.MoshiProvider
import app.injection.DeviceState
import app.log.Logger
import app.notification.prefs.WakeLockHolder
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.notification.NotificationBuildException
import co.brimevio.plus.notification.ScheduledNotificationReceiver
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import co.brimevio.plus.notification.messages.downstream.NotificationMessageJsonAdapter
import co.brimevio.plus.notification.tasks.NotificationBuildTask
import co.brimevio.plus.utils.FileDownloader
import common.utils.subscribe
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The notification controller: shows a message now (through [NotificationBuildTask]) or at its
 * scheduled time, builds it through the build steps with their attempt limits, posts it and
 * reports the outcome.
 */
class NotificationPresenter(
        val context: Context,
        private val buildDependencies: NotificationBuildDependencies,
        private val reporter: NotificationReporter,
        private val interactionTracker: NotificationInteractionTracker,
        private val wakeLockHolder: WakeLockHolder,
        private val deviceState: DeviceState,
        private val moshi: MoshiProvider,
        private val settings: NotificationSettings,
        val notificationStore: NotificationEnabledSource,
        private val errorTracker: NotificationErrorTracker,
        private val lifecycle: BrimevioLifecycle,
        private val appInfo: AppInfo,
        val fileDownloader: FileDownloader,
        private val brimevioConfig: BrimevioConfig,
        private val appState: AppState) {

    /**
     * The scheduled-message store, under the name the reboot action reads it.
     */
    val config: NotificationEnabledSource get() = notificationStore

    inner class DownloadCallbacks {
        val presenter: NotificationPresenter get() = this@NotificationPresenter
    }

    /**
     * A message with a future time is scheduled; an update message is kept and published through
     * the update chain; any other is shown now.
     */
    fun display(message: NotificationMessage) {
        when {
            // A past or missing time falls through, so such a message is not scheduled.
            message.scheduledTime?.after(Date()) == true ->
                scheduleNotification(message).subscribe(arrayOf("Notification"), null)
            // The update message is stored first so the publish chain reads this one, not an older
            // one.
            message.appVersionCode != null -> {
                notificationStore.storeMessage(message)
                Logger.info("Notification", "Stored update notification", "Message Id" to message.messageId)
                publishStoredNotification()
            }
            else -> showNotification(message)
        }
    }

    /**
     * Builds and posts the message in the build task.
     */
    fun showNotification(message: NotificationMessage) {
        // The message travels to the worker as JSON in its input data; Data fails to build above
        // its 10 KB limit.
        val request = OneTimeWorkRequest.Builder(NotificationBuildTask::class.java)
                .setInputData(Data.Builder().putString(NotificationBuildTask.DATA_MESSAGE,
                        NotificationMessageJsonAdapter(moshi.moshi).toJson(message)).build())
                .build()
        WorkManager.getInstance(context).enqueue(request)
    }

    fun publishNotification(message: NotificationMessage): Completable = processMessage(message).ignoreElement()

    /**
     * Builds the message, trying again while a step fails and has attempts left, then posts it and
     * reports PUBLISHED.
     */
    fun processMessage(message: NotificationMessage): Single<NotificationMessage> {
        // A new wake lock per call, held at most one minute and released in doFinally, so errors
        // and disposal also release it.
        val wakeLock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockHolder.wakeLockTag)
        // defer reruns every step on each retry; retry(6) allows up to 7 builds, and only
        // NotificationBuildException is retried.
        return Single.defer { buildNotification(message) }
                .retry(BUILD_ATTEMPTS) { it is NotificationBuildException }
                .map { post(message, it) }
                .doOnSubscribe { wakeLock.acquire(TimeUnit.MINUTES.toMillis(1)) }
                .doFinally { if (wakeLock.isHeld) wakeLock.release() }
    }

    private fun buildNotification(message: NotificationMessage): Single<Notification> {
        val ctx = with(buildDependencies) {
            NotificationContext(message, context, settings, errorHandler, fileDownloader, brimevioConfig, moshi)
        }
        // The sound downloads only when the message has one and custom sounds are on; a failed
        // download is ignored.
        val soundDownload = message.soundUrl?.takeIf { message.hasCustomSound() && settings.isCustomSoundEnabled() }
                ?.let { ctx.runStep(NotificationBuildStep.SOUND_DOWNLOAD, Single.fromCallable(DownloadFileCallable(DownloadCallbacks(), it)), null) }
                ?.ignoreElement()?.onErrorComplete() ?: Completable.complete()
        // A null from runStep becomes an error, so building stops before the action and finalize
        // steps.
        val builder = ctx.runStep(NotificationBuildStep.CREATE_BUILDER, Single.fromCallable(CreateBuilderCallable(ctx)), null)
                ?: Single.error(IllegalStateException("Cannot continue notification building due to failure in create builder step"))
        @Suppress("UNCHECKED_CAST")
        return soundDownload.andThen(builder)
                .flatMap { NotificationActionMapper(ctx).apply(it) as Single<Notification.Builder> }
                .flatMap(FinalizeStep(ctx))
                .flatMap(NotificationSoundMapper(ctx))
    }

    private fun post(message: NotificationMessage, notification: Notification): NotificationMessage {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Nothing is posted while notifications are off system-wide, yet the Single still succeeds
        // with the message.
        if (!notificationManager.areNotificationsEnabled()) {
            reporter.reportStatus(message, NotificationStatus.SYSTEM_DISABLED)
            return message
        }
        // A repeated notificationId() replaces the notification already shown under it.
        notificationManager.notify(message.notificationId(), notification)
        interactionTracker.onPublished(message)
        Logger.info("Notification", "Notification published", "Message Id" to message.messageId)
        reporter.reportStatus(message, NotificationStatus.PUBLISHED)
        return message
    }

    /**
     * Keeps the message and sets an alarm for its time; the alarm's PendingIntent is the one
     * CancelNotificationHandler cancels.
     */
    fun scheduleNotification(message: NotificationMessage): Completable = Completable.fromAction {
        // Stored before the alarm is set, so the receiver finds the message by wrapper id when it
        // fires.
        notificationStore.scheduledNotifications[message.wrapperId] = message
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, ScheduledNotificationReceiver::class.java)
                .putExtra(ScheduledNotificationReceiver.EXTRA_WRAPPER_ID, message.wrapperId)
        // The request code is the wrapper id's hash; the same wrapper id replaces its earlier
        // alarm. The !! throws when there is no scheduledTime.
        alarmManager.set(AlarmManager.RTC_WAKEUP, message.scheduledTime!!.time, PendingIntent.getBroadcast(context,
                message.wrapperId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        Logger.info("Notification", "Notification scheduled", "Wrapper Id" to message.wrapperId,
                "Time" to message.scheduledTime)
    }

    /**
     * State 0 is the SDK's start: a stored notification is published after its delay.
     */
    fun setState(state: Int) {
        // Any state other than 0 is ignored.
        if (state != 0) return
        // The stored message is published 15 seconds after start, and the publish time is updated
        // afterwards.
        Observable.just(true)
                .flatMapMaybe(LoadMessageStep(notificationStore))
                .doOnNext(DelayedNotificationLogger2.instance)
                .delay(DELAYED_PUBLISH_SECONDS, TimeUnit.SECONDS)
                .doOnNext(DelayedNotificationLogger)
                .flatMapSingle(MessageStepMapper(this))
                .doOnNext { UpdateTimestampAction(notificationStore).invoke() }
                .subscribe({}, { Logger.warnWithThrowable("Notification", "Publishing delayed notification failed", it) })
    }

    /**
     * The stored update notification is published unless one was published within the throttle.
     */
    private fun publishStoredNotification() {
        // Errors end the chain and are only logged.
        Observable.just(true)
                .flatMap(ConditionalObservableMapper(notificationStore))
                .filter(ThrottleFilter(notificationStore))
                .doOnNext(PublishLogConsumer)
                .flatMapCompletable { UpdateAndPublishMapper(notificationStore, this).apply(it) as Completable }
                .subscribe({}, { Logger.warnWithThrowable("Notification", "Publishing update notification failed", it) })
    }

    companion object {
        /**
         * Enough builds for every step to reach its default attempt limit (bg_img, 6) and fall back.
         */
        const val BUILD_ATTEMPTS = 6L

        /**
         * Delay in seconds between state 0 and publishing the stored message.
         */
        const val DELAYED_PUBLISH_SECONDS = 15L
    }
}
