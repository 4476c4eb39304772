package analytics.goal.message;

import analytics.goal.GoalTracker;
import app.messaging2.UpstreamMessenger;

import javax.inject.Provider;

/**
 * Factory for GoalHandlerDependencies, the messenger and goal tracker of the goal message
 * handlers.
 */
public final class SessionEventFactory implements Provider {
  public final Provider<UpstreamMessenger> upstreamMessengerProvider;

  public final Provider<GoalTracker> goalTrackerProvider;

  public SessionEventFactory(Provider<UpstreamMessenger> upstreamMessengerProvider,
      Provider<GoalTracker> goalTrackerProvider) {
    this.upstreamMessengerProvider = upstreamMessengerProvider;
    this.goalTrackerProvider = goalTrackerProvider;
  }

  @Override
  public Object get() {
    // Each get() builds new dependencies. Whether they share one GoalTracker depends on
    // goalTrackerProvider, for example a caching provider.
    return new GoalHandlerDependencies(upstreamMessengerProvider.get(), goalTrackerProvider.get());
  }
}
