package co.brimevio.plus.analytics

import analytics.goal.ActivityPauseGoalsMapper
import analytics.goal.ActivityStartGoalsMapper
import analytics.goal.FragmentStartGoalsMapper
import analytics.goal.ViewGoalsLoader
import analytics.goal.message.NewGoalHandler
import analytics.goal.message.RemoveGoalHandler
import analytics.session.SessionComponent
import analytics.sessionflow.ActivityDurationHandler
import analytics.sessionflow.ActivityResumeListener
import analytics.sessionflow.ActivitySessionStarter
import analytics.sessionflow.FragmentFlowHandler
import analytics.sessionflow.FragmentFlowUpdater
import analytics.sessionflow.FragmentResumeHandler
import analytics.sessionflow.NotifActivityResumeHandler
import analytics.sessionflow.SessionEndThresholdUpdater
import android.app.Application
import android.content.Context
import app.analytics.ActivityExclusionFilter
import app.analytics.GoalTypeConfigurer
import app.analytics.ServiceContext
import app.analytics.SessionManager
import app.analytics.TestCommandHandler
import app.debug.command.ComponentLocator
import app.debug.command.PluginInitializer
import app.di.AppComponent
import app.session.component.SessionComponentImpl
import app.session.component.SessionModule
import co.brimevio.plus.analytics.messages.downstream.NewGoalMessage
import co.brimevio.plus.analytics.messages.downstream.RemoveGoalMessage
import co.brimevio.plus.internal.ComponentNotAvailableException
import common.utils.subscribe
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import utils.rx.subscribeSafely

/**
 * The analytics module: its session component, the goal JSON adapters, the goal message and test
 * command handlers, and the app's activity and fragment lifecycle, which drives the goal checks
 * and the session flow.
 */
class AnalyticsInitializer : PluginInitializer() {
    /**
     * The goal adapters come before the component, and the component is registered before the
     * lifecycle callbacks can emit.
     */
    override fun preInitialize(context: Context) {
        // Throws if the core module has not registered its component first.
        val core = ComponentLocator.getComponent(AppComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        core.moshiProvider.configure(GoalTypeConfigurer)
        val component = SessionComponentImpl(core, SessionModule())
        // SessionEndDetectorTask and getComponent look the component up here; before this they get
        // nothing.
        ComponentLocator.register(SessionComponentImpl::class.java, component)
        ComponentLocator.register(ServiceContext::class.java, component.serviceContext)
        ComponentLocator.handlers.add(TestCommandHandler())
        val sessionManager = component.sessionManagerProvider.get()
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(sessionManager)
        // The session flow subscribes first, so the funnels are updated before the goal checks see
        // the same event.
        subscribeSessionFlow(sessionManager, component)
        subscribeGoals(sessionManager, component)
    }

    /**
     * Needs preInitialize to have registered the component, or getComponent throws.
     */
    override fun postInitialize(context: Context): Completable = Completable.fromAction {
        val core = ComponentLocator.getComponent(AppComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        val handlers = getComponent().goalHandlerDependencies
        core.upstreamMessenger.registerHandler(NewGoalMessage, NewGoalHandler(handlers))
        core.upstreamMessenger.registerHandler(RemoveGoalMessage, RemoveGoalHandler(handlers))
    }

    /**
     * Records each resumed activity and fragment in the funnels and the session flow, with its
     * duration on pause, and schedules the session end when the app goes to the background.
     */
    private fun subscribeSessionFlow(lifecycle: SessionManager, component: SessionComponent) {
        val session = component.eventStore
        // Every resumed activity goes to the listener, but only activities that pass the exclusion
        // filter start a session.
        lifecycle.activityResumed.subscribeSafely(ActivityResumeListener(session), null, TAG)
        lifecycle.activityResumed.filter(ActivityExclusionFilter<Any>(lifecycle)).handle(ActivitySessionStarter(session))
        lifecycle.activityResumed.handle(NotifActivityResumeHandler(session))
        lifecycle.activityPaused.handle(ActivityDurationHandler(session))
        // Each handler subscribes on its own, so the mapping runs once per subscriber.
        val fragmentResumed = lifecycle.fragmentResumed.map { it.first to true }
        fragmentResumed.handle(FragmentResumeHandler(session))
        fragmentResumed.handle(FragmentFlowHandler(session))
        // The pause time is taken when the event arrives, not when it was raised.
        lifecycle.fragmentPaused.map { it.first to System.currentTimeMillis() }.handle(FragmentFlowUpdater(session))
        // Going to the background updates the session end threshold that SessionEndDetectorTask
        // waits on.
        lifecycle.appInBackground.subscribeSafely(SessionEndThresholdUpdater(session)::accept, null, TAG)
    }

    /**
     * Checks the goals of each started activity and fragment (after the funnels were updated) and
     * reads their view goals' values when they pause.
     */
    private fun subscribeGoals(lifecycle: SessionManager, component: SessionComponent) {
        val goals = component.goalTracker
        lifecycle.activityResumed.handle(ActivityStartGoalsMapper(goals))
        lifecycle.activityPaused.handle(ActivityPauseGoalsMapper(goals))
        lifecycle.fragmentResumed.handle(FragmentStartGoalsMapper(goals))
        lifecycle.fragmentPaused.handle(ViewGoalsLoader(goals))
    }

    /**
     * Runs the handler's work for each item, logging a failure (also one thrown while building the
     * work) without ending the stream.
     */
    private fun <T : Any> Observable<T>.handle(handler: Function<in T, Completable>) =
            subscribeSafely({ Completable.defer { handler.apply(it) }.subscribe(arrayOf(TAG), null) }, null, TAG)

    /**
     * TAG marks the log entries of every subscription made here.
     */
    companion object {
        private const val TAG = "Analytics"

        // Throws until preInitialize has registered the session component.
        @JvmStatic
        fun getComponent(): SessionComponent = ComponentLocator.getComponent(SessionComponentImpl::class.java)
                ?: throw ComponentNotAvailableException("analytics")
    }
}
