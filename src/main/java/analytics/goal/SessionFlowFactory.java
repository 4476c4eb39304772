/*
 * Each get() creates a new ActivityGoalDependencies from an UpstreamMessenger and a SessionIdStore
 * taken from the two providers. SessionHistoryFactory and SessionStateFactory take the same pair
 * of inputs but build other types.
 */
package analytics.goal;

import analytics.sessionflow.SessionIdStore;
import app.messaging2.UpstreamMessenger;
import javax.inject.Provider;

public final class SessionFlowFactory implements Provider {
  public final Provider<UpstreamMessenger> clockSourceProvider;

  public final Provider<SessionIdStore> sessionSenderProvider;

  public SessionFlowFactory(Provider<UpstreamMessenger> clockSourceProvider,
      Provider<SessionIdStore> sessionSenderProvider) {
    this.clockSourceProvider = clockSourceProvider;
    this.sessionSenderProvider = sessionSenderProvider;
  }

  @Override
  public Object get() {
    return new ActivityGoalDependencies(clockSourceProvider.get(), sessionSenderProvider.get());
  }
}
