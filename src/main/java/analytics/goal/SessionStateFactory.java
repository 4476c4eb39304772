package analytics.goal;

import analytics.sessionflow.SessionIdStore;
import app.messaging2.UpstreamMessenger;

/**
 * Factory for ButtonGoalChecker. Each get() calls both providers, so the result shares whatever
 * instances those providers cache.
 */
public final class SessionStateFactory implements k.a.a {
  public final k.a.a<UpstreamMessenger> clockSourceProvider;

  public final k.a.a<SessionIdStore> sessionSenderProvider;

  public SessionStateFactory(k.a.a<UpstreamMessenger> clockSourceProvider,
      k.a.a<SessionIdStore> sessionSenderProvider) {
    this.clockSourceProvider = clockSourceProvider;
    this.sessionSenderProvider = sessionSenderProvider;
  }

  @Override
  public Object get() {
    // The argument order has to match ButtonGoalChecker's constructor: messenger first, then id
    // store.
    return new ButtonGoalChecker(clockSourceProvider.get(), sessionSenderProvider.get());
  }
}
