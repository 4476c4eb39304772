package analytics.goal;

import analytics.sessionflow.SessionIdStore;
import app.messaging2.UpstreamMessenger;

/**
 * Factory for ActivityGoalDependencies. It takes the same two providers as the history and state
 * factories, so under caching providers all three share the messenger and id store.
 */
public final class SessionFlowFactory implements k.a.a {
  public final k.a.a<UpstreamMessenger> clockSourceProvider;

  public final k.a.a<SessionIdStore> sessionSenderProvider;

  public SessionFlowFactory(k.a.a<UpstreamMessenger> clockSourceProvider,
      k.a.a<SessionIdStore> sessionSenderProvider) {
    this.clockSourceProvider = clockSourceProvider;
    this.sessionSenderProvider = sessionSenderProvider;
  }

  @Override
  public Object get() {
    return new ActivityGoalDependencies(clockSourceProvider.get(), sessionSenderProvider.get());
  }
}
