/*
 * Assembles a GoalTracker from six providers, calling each provider's get() only when this
 * factory's own get() runs, so nothing is resolved at construction. Each get() constructs a fresh
 * GoalTracker. In SessionComponentImpl the factory is wrapped by DoubleCheck, which is what makes
 * that component hand out one shared tracker.
 */
package analytics.goal;

import app.analytics.SessionManager;
import app.debug.command.MoshiProvider;
import javax.inject.Provider;

public final class GoalTrackerFactory implements Provider {
  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<ActivityGoalDependencies> sessionFlowStateProvider;

  public final Provider<FragmentGoalDependencies> sessionHistoryProvider;

  public final Provider<ButtonGoalChecker> sessionStateProvider;

  public final Provider<GoalStore> sessionConfigProvider;

  public final Provider<MoshiProvider> appStateProvider;

  public GoalTrackerFactory(Provider<SessionManager> sessionManagerProvider,
      Provider<ActivityGoalDependencies> sessionFlowStateProvider,
      Provider<FragmentGoalDependencies> sessionHistoryProvider,
      Provider<ButtonGoalChecker> sessionStateProvider,
      Provider<GoalStore> sessionConfigProvider, Provider<MoshiProvider> appStateProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionFlowStateProvider = sessionFlowStateProvider;
    this.sessionHistoryProvider = sessionHistoryProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.sessionConfigProvider = sessionConfigProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public Object get() {
    // Arguments are matched to GoalTracker's constructor by position, so go by each field's
    // declared type, not its name: for example, sessionConfigProvider yields a GoalStore and
    // appStateProvider a MoshiProvider.
    return new GoalTracker(sessionManagerProvider.get(), sessionFlowStateProvider.get(), sessionHistoryProvider.get(), sessionStateProvider.get(), sessionConfigProvider.get(), appStateProvider.get());
  }
}
