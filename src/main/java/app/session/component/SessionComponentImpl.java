/*
 * Wires the session-scoped object graph. The constructor builds every provider, chaining factories
 * so that shared dependencies such as SessionManager and SessionIdStore come from a single
 * DoubleCheck-cached provider reused by everything downstream. Objects owned by the outer
 * AppComponent are bridged in through small nested providers that read the graph on every get()
 * and throw NullPointerException on a null result. The interface methods only call get() on these
 * providers, so objects are built lazily on first request and then reused. A provider must exist
 * before any factory that takes it, and that requirement fixes the constructor's order.
 */
package app.session.component;

import android.content.Context;

import app.messaging.ConsentManager;
import app.analytics.EventHandler;
import app.analytics.EventHandlerFactory;
import app.analytics.ListenerRegistry;
import app.analytics.ServiceContext;
import app.analytics.SessionManager;
import app.analytics.SessionManagerFactory;
import analytics.session.ActivityComponent;
import analytics.session.SessionComponent;
import analytics.goal.ActivityGoalDependencies;
import analytics.goal.ButtonGoalChecker;
import analytics.goal.GoalFragmentInfoResolverFactory;
import analytics.goal.FragmentGoalDependencies;
import analytics.goal.GoalTracker;
import analytics.goal.SessionConfigFactory;
import analytics.goal.SessionFlowFactory;
import analytics.goal.GoalTrackerFactory;
import analytics.goal.SessionHistoryFactory;
import analytics.goal.SessionStateFactory;
import analytics.goal.message.GoalHandlerDependencies;
import analytics.goal.message.SessionEventFactory;
import analytics.sessionflow.EventStore;
import analytics.sessionflow.SessionIdStore;
import analytics.sessionflow.SessionIdStoreFactory;
import app.analytics.sessionflow.SessionUploaderFactory;
import app.analytics.utils.SessionIdGenerator_Factory;
import app.core.AppInfo;
import app.core.AppState;
import app.di.AppComponent;
import app.debug.command.MoshiProvider;
import app.debug.command.BrimevioConfig;
import app.injection.DeviceState;
import app.messaging2.UpstreamMessenger;

import co.brimevio.plus.BrimevioLifecycle;
import co.brimevio.plus.analytics.tasks.SessionEndDetectorTask;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SessionComponentImpl implements SessionComponent {
  /**
   * Outer application graph. It is the source of every context, messenger, config, lifecycle and
   * consent object that this component does not build itself.
   */
  public final AppComponent appGraph;

  /**
   * Read only in getServiceContext, to obtain the ListenerRegistry.
   */
  public final ActivityComponent sessionModule;

  /**
   * Cached and passed to GoalTrackerFactory, SessionUploaderFactory and EventHandlerFactory, so
   * all three receive the same SessionManager.
   */
  public Provider<SessionManager> sessionManagerProvider;

  /**
   * Cached SessionIdStore built from the AppState bridge. The same instance reaches the three
   * goal-dependency factories and the uploader.
   */
  public Provider<SessionIdStore> sessionSenderProvider;

  /**
   * Uncached bridge, so each get() asks appGraph for the messenger again.
   */
  public Provider<UpstreamMessenger> sessionFlowProvider;

  public Provider<AppState> serviceLocatorProvider;

  public Provider<ActivityGoalDependencies> sessionFlowStateProvider;

  public Provider<FragmentGoalDependencies> sessionHistoryProvider;

  public Provider<ButtonGoalChecker> sessionStateProvider;

  public Provider<Context> contextProvider;

  public Provider<MoshiProvider> appStateProvider;

  public Provider<AppInfo> eventLoggerProvider;

  /**
   * Cached GoalTracker. getGoalTracker and SessionEventFactory both draw from it, so they share
   * one tracker.
   */
  public Provider<GoalTracker> sessionFlowManagerProvider;

  /**
   * Cached output of SessionUploaderFactory, typed as EventStore. It is returned by getEventStore
   * and injected into SessionEndDetectorTask.
   */
  public Provider<EventStore> sessionReporterProvider;

  public Provider<EventHandler> eventHandlerProvider;

  public Provider<GoalHandlerDependencies> sessionEventBusProvider;

  /**
   * No session object is created here, because DoubleCheck defers each factory's first get() until
   * something asks for the value. Each field must be assigned before it is passed to a later
   * factory, or that factory would capture null.
   */
  public SessionComponentImpl(AppComponent appComponent, ActivityComponent sessionModule) {
    this.appGraph = appComponent;
    this.sessionModule = sessionModule;

    // Each factory is wrapped in a caching provider unless it already is one.
    Provider sessionManagerFactory = SessionManagerFactory.SessionManagerFactoryHolder.INSTANCE;
    // DoubleCheck.provider never wraps a caching provider twice. A SessionManager instance is
    // shared with the graph and EventHandler factories below.
    this.sessionManagerProvider = DoubleCheck.provider(sessionManagerFactory);

    // Kept uncached because the value already lives in appGraph. The id store, all three goal
    // factories, the uploader and the event factory read through this one bridge.
    this.sessionFlowProvider = new SessionFlowProvider(appComponent);

    this.serviceLocatorProvider = new ServiceLocatorProvider(appComponent);

    // SessionIdStore depends only on AppState, and caching it gives the whole component a single
    // instance.
    Provider sessionIdStoreFactory = new SessionIdStoreFactory(serviceLocatorProvider);
    this.sessionSenderProvider = DoubleCheck.provider(sessionIdStoreFactory);

    // The three goal-dependency factories take the same messenger and id-store providers. Each is
    // cached separately, giving one ActivityGoalDependencies, one FragmentGoalDependencies and one
    // ButtonGoalChecker.
    Provider sessionFlowFactory = new SessionFlowFactory(sessionFlowProvider, sessionSenderProvider);
    this.sessionFlowStateProvider = DoubleCheck.provider(sessionFlowFactory);

    Provider sessionHistoryFactory =
        new SessionHistoryFactory(sessionFlowProvider, sessionSenderProvider);
    this.sessionHistoryProvider = DoubleCheck.provider(sessionHistoryFactory);

    Provider sessionStateFactory =
        new SessionStateFactory(sessionFlowProvider, sessionSenderProvider);
    this.sessionStateProvider = DoubleCheck.provider(sessionStateFactory);

    // The Context, MoshiProvider and AppInfo bridges add no caching, so each of their get() calls
    // goes back to appGraph.
    this.contextProvider = new ContextProvider(appComponent);

    this.appStateProvider = new AppStateProvider(appComponent);

    this.eventLoggerProvider = new EventLoggerProvider(appComponent);

    // Held in a local rather than a field because only SessionConfigFactory consumes the cached
    // resolver.
    Provider eventLogWriterFactory = new GoalFragmentInfoResolverFactory(eventLoggerProvider);
    Provider eventLogWriterProvider = DoubleCheck.provider(eventLogWriterFactory);

    SessionConfigFactory sessionConfigFactory =
        new SessionConfigFactory(contextProvider, appStateProvider,
            eventLogWriterProvider, serviceLocatorProvider);
    // The cached GoalStore is likewise local; only GoalTrackerFactory takes it.
    Provider sessionConfigProvider = DoubleCheck.provider(sessionConfigFactory);

    // This comes after the session manager, the three goal dependencies, the GoalStore and the
    // Moshi bridge, because it needs all of them.
    Provider goalTrackerFactory =
        new GoalTrackerFactory(
            sessionManagerProvider,
            sessionFlowStateProvider,
            sessionHistoryProvider,
            sessionStateProvider,
            sessionConfigProvider,
            appStateProvider);
    this.sessionFlowManagerProvider = DoubleCheck.provider(goalTrackerFactory);

    // Shared generator factory, cached, and consumed only by the uploader below.
    SessionIdGenerator_Factory sessionIdFactory = SessionIdGenerator_Factory.InstanceHolder.INSTANCE;
    Provider sessionIdProvider = DoubleCheck.provider(sessionIdFactory);

    // These three bridges are plain locals, and they reach the uploader uncached.
    AppConfigProvider brimevioConfigProvider = new AppConfigProvider(appComponent);

    BrimevioLifecycleProvider brimevioLifecycleProvider = new BrimevioLifecycleProvider(appComponent);

    SessionStorageProvider sessionStorageProvider = new SessionStorageProvider(appComponent);

    // Nine providers, matched to SessionUploaderFactory's parameters by position. Several here are
    // raw Provider types, so swapping two of them would still compile; keep the order exactly.
    Provider sessionUploaderFactory =
        new SessionUploaderFactory(
            sessionIdProvider,
            sessionFlowProvider,
            brimevioConfigProvider,
            brimevioLifecycleProvider,
            sessionStorageProvider,
            sessionManagerProvider,
            sessionSenderProvider,
            eventLoggerProvider,
            serviceLocatorProvider);
    // Cached, so getEventStore and every injected SessionEndDetectorTask receive the same
    // instance.
    this.sessionReporterProvider = DoubleCheck.provider(sessionUploaderFactory);

    // EventHandler shares the cached SessionManager with GoalTracker and the uploader.
    Provider eventHandlerFactory = new EventHandlerFactory(sessionManagerProvider);
    this.eventHandlerProvider = DoubleCheck.provider(eventHandlerFactory);

    // Built last because it needs the GoalTracker provider, and it shares that tracker with
    // getGoalTracker.
    Provider sessionEventFactory =
        new SessionEventFactory(sessionFlowProvider, sessionFlowManagerProvider);
    this.sessionEventBusProvider = DoubleCheck.provider(sessionEventFactory);
  }

  @Override
  public GoalTracker getGoalTracker() {
    // The first call runs the whole chain (SessionManager, the three goal dependencies, and the
    // GoalStore with its resolver). Later calls return the cached tracker.
    return sessionFlowManagerProvider.get();
  }

  @Override
  public EventStore getEventStore() {
    return sessionReporterProvider.get();
  }

  @Override
  public Context getContext() {
    // Reads appGraph directly instead of going through contextProvider, with the same null check
    // that the bridges use.
    Context result = appGraph.getContext();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }

  @Override
  public GoalHandlerDependencies getGoalHandlerDependencies() {
    return sessionEventBusProvider.get();
  }

  @Override
  public ConsentManager getSessionTracker() {
    // No provider field holds this value, so every call asks appGraph again.
    ConsentManager result = appGraph.getConsentManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }

  @Override
  public void injectSessionEndDetector(SessionEndDetectorTask task) {
    // The uploader is assigned first. If the graph returns a null lifecycle, the exception leaves
    // the task with sessionFlowManager set and its lifecycle field unchanged.
    task.sessionFlowManager = sessionReporterProvider.get();
    BrimevioLifecycle result = appGraph.getBrimevioLifecycle();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    task.brimevioLifecycle = result;
  }

  @Override
  public ServiceContext getServiceContext() {
    // A new ServiceContext is built on every call and is not cached. The three lookups are checked
    // in order, so the first null decides which one throws.
    UpstreamMessenger result = appGraph.getUpstreamMessenger();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    MoshiProvider result$1 = appGraph.getMoshiProvider();
    if (result$1 == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    // The registry is cached inside SessionModule, so repeated calls receive the same
    // ListenerRegistry.
    ListenerRegistry result$2 = sessionModule.getReachTracker();
    if (result$2 == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new ServiceContext(result, result$1, result$2);
  }

  @Override
  public EventHandler getGoalMatcher() {
    // Returns the cached EventHandler, created on first call.
    return eventHandlerProvider.get();
  }

  /**
   * Bridges appGraph.getUpstreamMessenger() into a provider. Every get() reads through to the graph
   * again.
   */
  public static class SessionFlowProvider implements Provider {
    public final AppComponent appGraph;

    public SessionFlowProvider(AppComponent appGraph) {
      this.appGraph = appGraph;
    }

    @Override
    public Object get() {
      UpstreamMessenger result = appGraph.getUpstreamMessenger();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }

  /**
   * Uncached bridge to appGraph.getSettingsComponent(), typed AppState. A null result throws here
   * instead of reaching SessionIdStoreFactory, SessionConfigFactory or the uploader.
   */
  public static class ServiceLocatorProvider implements Provider {
    public final AppComponent appGraph;

    public ServiceLocatorProvider(AppComponent appGraph) {
      this.appGraph = appGraph;
    }

    @Override
    public Object get() {
      AppState result = appGraph.getSettingsComponent();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }

  /**
   * Uncached bridge to appGraph.getContext(). Its one consumer is SessionConfigFactory.
   */
  public static class ContextProvider implements Provider {
    public final AppComponent appGraph;

    public ContextProvider(AppComponent appGraph) {
      this.appGraph = appGraph;
    }

    @Override
    public Object get() {
      Context result = appGraph.getContext();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }

  /**
   * Bridges appGraph.getMoshiProvider() without caching. The consumers are SessionConfigFactory
   * and GoalTrackerFactory.
   */
  public static class AppStateProvider implements Provider {
    public final AppComponent appGraph;

    public AppStateProvider(AppComponent appGraph) {
      this.appGraph = appGraph;
    }

    @Override
    public Object get() {
      MoshiProvider result = appGraph.getMoshiProvider();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }

  /**
   * Bridges appGraph.getAppInfo() without caching. It feeds GoalFragmentInfoResolverFactory and
   * SessionUploaderFactory.
   */
  public static class EventLoggerProvider implements Provider {
    public final AppComponent appGraph;

    public EventLoggerProvider(AppComponent appGraph) {
      this.appGraph = appGraph;
    }

    @Override
    public Object get() {
      AppInfo result = appGraph.getAppInfo();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }

  /**
   * Provides BrimevioConfig from appGraph and rejects null.
   */
  public static class AppConfigProvider implements Provider {
    public final AppComponent appGraph;

    public AppConfigProvider(AppComponent appGraph) {
      this.appGraph = appGraph;
    }

    @Override
    public Object get() {
      BrimevioConfig result = appGraph.getBrimevioConfig();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }

  /**
   * Provides BrimevioLifecycle from appGraph and rejects null.
   */
  public static class BrimevioLifecycleProvider implements Provider {
    public final AppComponent appGraph;

    public BrimevioLifecycleProvider(AppComponent appGraph) {
      this.appGraph = appGraph;
    }

    @Override
    public Object get() {
      BrimevioLifecycle result = appGraph.getBrimevioLifecycle();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }

  /**
   * Uncached bridge to appGraph.getDeviceState(). Its only consumer is SessionUploaderFactory.
   */
  public static class SessionStorageProvider implements Provider {
    public final AppComponent appGraph;

    public SessionStorageProvider(AppComponent appGraph) {
      this.appGraph = appGraph;
    }

    @Override
    public Object get() {
      DeviceState result = appGraph.getDeviceState();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
}
