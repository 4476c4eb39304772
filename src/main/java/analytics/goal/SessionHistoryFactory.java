package analytics.goal;

import analytics.sessionflow.SessionIdStore;
import app.messaging2.UpstreamMessenger;

/**
 * Factory for FragmentGoalDependencies. It takes the same inputs as the flow factory, so shared
 * dependencies come from the providers rather than from this class.
 */
public final class SessionHistoryFactory implements k.a.a {
  public final k.a.a<UpstreamMessenger> clockSourceProvider;

  public final k.a.a<SessionIdStore> sessionSenderProvider;

  public SessionHistoryFactory(k.a.a<UpstreamMessenger> clockSourceProvider,
      k.a.a<SessionIdStore> sessionSenderProvider) {
    this.clockSourceProvider = clockSourceProvider;
    this.sessionSenderProvider = sessionSenderProvider;
  }

  @Override
  public Object get() {
    return new FragmentGoalDependencies(clockSourceProvider.get(), sessionSenderProvider.get());
  }
}
