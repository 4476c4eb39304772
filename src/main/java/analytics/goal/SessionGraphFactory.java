package analytics.goal;

import app.analytics.SessionManager;
import app.debug.command.MoshiProvider;

/**
 * Builds a GoalTracker from six providers. Whether its dependencies are shared depends on how
 * those providers were wrapped.
 */
public final class SessionGraphFactory implements k.a.a {
  public final k.a.a<SessionManager> sessionManagerProvider;

  public final k.a.a<ActivityGoalDependencies> sessionFlowStateProvider;

  public final k.a.a<FragmentGoalDependencies> sessionHistoryProvider;

  public final k.a.a<ButtonGoalChecker> sessionStateProvider;

  public final k.a.a<GoalStore> sessionConfigProvider;

  public final k.a.a<MoshiProvider> appStateProvider;

  public SessionGraphFactory(k.a.a<SessionManager> sessionManagerProvider,
      k.a.a<ActivityGoalDependencies> sessionFlowStateProvider,
      k.a.a<FragmentGoalDependencies> sessionHistoryProvider,
      k.a.a<ButtonGoalChecker> sessionStateProvider,
      k.a.a<GoalStore> sessionConfigProvider, k.a.a<MoshiProvider> appStateProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionFlowStateProvider = sessionFlowStateProvider;
    this.sessionHistoryProvider = sessionHistoryProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.sessionConfigProvider = sessionConfigProvider;
    this.appStateProvider = appStateProvider;
  }

  /**
   * Every call resolves all six providers in declaration order and creates a new GoalTracker.
   * Callers that want a single tracker must wrap this factory in a caching provider, as
   * SessionComponentImpl does.
   */
  @Override
  public Object get() {
    return new GoalTracker(sessionManagerProvider.get(), sessionFlowStateProvider.get(), sessionHistoryProvider.get(), sessionStateProvider.get(), sessionConfigProvider.get(), appStateProvider.get());
  }
}
