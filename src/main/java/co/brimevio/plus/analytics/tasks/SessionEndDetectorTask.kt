package co.brimevio.plus.analytics.tasks

import analytics.sessionflow.EventStore
import analytics.sessionflow.SessionEndLogger
import analytics.sessionflow.SessionResetAction
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.debug.command.ComponentLocator
import app.injection.DeviceState
import app.session.component.SessionComponentImpl
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.analytics.messages.upstream.SessionMessage
import io.reactivex.Completable

/**
 * WorkManager task that runs once the app has stayed in the background past the session end
 * threshold: it sends the finished session upstream and starts a new one.
 */
class SessionEndDetectorTask(context: Context, params: WorkerParameters) : Worker(context, params) {

    lateinit var sessionFlowManager: EventStore

    lateinit var brimevioLifecycle: BrimevioLifecycle

    override fun doWork(): Result {
        // Until the analytics module has registered its component, the work is retried later.
        val component = ComponentLocator.getComponent(SessionComponentImpl::class.java) ?: return Result.retry()
        // Fills the lateinit fields; they must not be read before this.
        component.injectSessionEndDetector(this)
        val session = sessionFlowManager
        // The activities are copied before sending, so the reset that follows cannot change what
        // is sent.
        Completable.fromAction {
            session.messenger.send(SessionMessage(session.sessionIdStore.sessionId, session.activities.toList()))
        }.doOnSubscribe(SessionEndLogger(session))
            .doOnComplete(SessionResetAction(session))
            .blockingAwait()
        return Result.success()
    }

    /**
     * The unique work name of this task.
     */
    object Options : DeviceState.TaskOptions("brimevio_session_end_detector", SessionEndDetectorTask::class.java)
}
