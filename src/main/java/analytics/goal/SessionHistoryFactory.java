/*
 * Each get() creates a new FragmentGoalDependencies from an UpstreamMessenger and a
 * SessionIdStore. In SessionComponentImpl the same two providers also feed SessionFlowFactory and
 * SessionStateFactory, so all three share one cached SessionIdStore.
 */
package analytics.goal;

import analytics.sessionflow.SessionIdStore;
import app.messaging2.UpstreamMessenger;
import javax.inject.Provider;

public final class SessionHistoryFactory implements Provider {
  public final Provider<UpstreamMessenger> clockSourceProvider;

  public final Provider<SessionIdStore> sessionSenderProvider;

  public SessionHistoryFactory(Provider<UpstreamMessenger> clockSourceProvider,
      Provider<SessionIdStore> sessionSenderProvider) {
    this.clockSourceProvider = clockSourceProvider;
    this.sessionSenderProvider = sessionSenderProvider;
  }

  @Override
  public Object get() {
    return new FragmentGoalDependencies(clockSourceProvider.get(), sessionSenderProvider.get());
  }
}
