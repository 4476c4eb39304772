/*
 * Holds everything a notification build needs for one message: the Android context, settings,
 * error tracker, file downloader, config and Moshi adapters. Build steps call runStep, which asks
 * the error tracker whether the step may be attempted, chooses one of two Singles, runs it on the
 * IO scheduler with a per-step timeout and rewrites its errors. The class also turns a message and
 * an action into the Intent behind every click, creates a notification channel on demand, and
 * builds the combined NotificationBuildException from collected errors.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.debug.command.BrimevioConfig
import app.debug.command.MoshiProvider
import app.factory.AppSchedulers
import app.notification.action.NotificationAction
import app.utils.CommonUtils
import co.brimevio.plus.notification.NotificationActionService
import co.brimevio.plus.notification.NotificationBuildException
import co.brimevio.plus.notification.NotificationStepTimeoutException
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import co.brimevio.plus.notification.messages.downstream.NotificationMessageJsonAdapter
import co.brimevio.plus.utils.FileDownloader
import com.squareup.moshi.JsonAdapter
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class NotificationContext(
        val message: NotificationMessage,
        val context: Context,
        settings: NotificationSettings,
        val errorHandler: NotificationErrorTracker,
        val downloader: FileDownloader,
        val config: BrimevioConfig,
        moshi: MoshiProvider) {

    val settings: NotificationSettings = settings

    val messageAdapter: NotificationMessageJsonAdapter = NotificationMessageJsonAdapter(moshi.moshi)
    val actionAdapter: JsonAdapter<NotificationAction> = moshi.adapterFor(NotificationAction::class.java)

    /**
     * Only steps whose attempt was allowed are appended here, in the order runStep was called.
     */
    val steps: MutableList<NotificationBuildStep> = mutableListOf()
    /**
     * Created together with the context, so its stack trace records where the context was built;
     * runStep emits it as the error of any failed allowed step.
     */
    val creationStack: Exception = Exception()

    /**
     * Stands for "the step succeeded" among the collected step errors; compared by reference.
     */
    val noError: Exception = Exception()

    fun createIntent(message: NotificationMessage,
                     action: NotificationAction,
                     buttonId: String?): Intent {
        // Both the message and the action travel as JSON strings in the extras, so the receiving
        // service must parse them with matching adapters.
        val messageJson = messageAdapter.toJson(message)
        val actionJson = actionAdapter.toJson(action)

        val intent = Intent(context, NotificationActionService::class.java)
        intent.putExtra("action", actionJson)
        intent.putExtra("notification", messageJson)
        intent.putExtra("response_action", "clicked")
        // Content clicks pass null and get no button_id key; ClickResponseCallable checks whether
        // the key exists to tell a button press from a content click.
        if (buttonId != null) {
            intent.putExtra("button_id", buttonId)
        }
        return intent
    }

    /**
     * Runs task while the step is under its attempt limit, and doOnStart, its fallback, once the
     * limit is reached; returns null if the chosen Single is null.
     */
    fun <T> runStep(
            buildStep: NotificationBuildStep,
            task: Single<T>?,
            doOnStart: Single<T>?): Single<T>? {
        return try {
            val allowed = errorHandler.isBuildStepAttemptAllowed(message.messageId, buildStep)
            // If isBuildStepAttemptAllowed returns true, the step is recorded and doOnStart is
            // chosen; otherwise task is chosen.
            val step = if (allowed) {
                steps += buildStep
                doOnStart
            } else {
                task
            }

            // The timeout is measured on the computation scheduler, and when it expires RxJava
            // signals a TimeoutException downstream.
            val stepTimeout = CommonUtils.stepTimeout(config, buildStep)
            step?.let {
                it.subscribeOn(AppSchedulers.ioScheduler)
                        .observeOn(AppSchedulers.computationScheduler)
                        .timeout(stepTimeout.toMillis(), TimeUnit.MILLISECONDS,
                                AppSchedulers.computationScheduler)
                        .onErrorResumeNext { error: Throwable ->
                            if (allowed) {
                                // An allowed step's error is replaced by creationStack, and no
                                // reason is counted.
                                Single.error<T>(creationStack)
                            } else {
                                // Otherwise the failure is counted for this step. A timeout is
                                // rewritten into a message that names the step and the limit,
                                // lowercased with Locale.ROOT so that locale-specific case rules
                                // cannot change it, and any other error passes through unchanged.
                                errorHandler.incrementReasonCount(message, buildStep)
                                Single.error<T>(if (error is TimeoutException) {
                                    NotificationStepTimeoutException(
                                            "Notification step '${buildStep.toString().lowercase(Locale.ROOT)}' " +
                                                    "timed out after ${stepTimeout.format()}", null)
                                } else {
                                    error
                                })
                            }
                        }
            }
        } catch (e: Exception) {
            // Reached when choosing or configuring the step throws, for example in the tracker or
            // the timeout lookup; the failure is counted and returned as a failed Single instead
            // of being thrown.
            errorHandler.incrementReasonCount(message, buildStep)
            Single.error(e)
        }
    }

    fun createChannel(channelId: String, channelName: String, muteSound: Boolean,
                      lightColor: Int?) {
        // Register the channel with the system
        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The app cannot change a channel's settings once it is created, so an existing id is left
        // as it is and the other arguments are ignored.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH).apply {
                if (muteSound) setSound(null, null)
                // A null or 0 color leaves the lights off.
                if (lightColor != null && lightColor != 0) {
                    enableLights(true)
                    setLightColor(lightColor)
                }
                notificationManager.createNotificationChannel(this)
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildException(notificationContext: NotificationContext,
                           causes: List<Throwable>): NotificationBuildException {
            // One cause gives the plain message and three causes give "Notification build failed
            // with 3 errors"; an empty list throws IllegalStateException instead of returning.
            return if (causes.size == 1) {
                NotificationBuildException("Notification build failed", causes)
            } else if (causes.isNotEmpty()) {
                NotificationBuildException("Notification build failed with ${causes.size} errors", causes)
            } else {
                throw IllegalStateException("Notification build exception can not be built with no exceptions")
            }
        }
    }
}
