/*
 * Each get() creates a new ButtonGoalChecker from an UpstreamMessenger and a SessionIdStore. Its
 * inputs match those of the two sibling goal-dependency factories, and only the constructed type
 * differs.
 */
package analytics.goal;

import analytics.sessionflow.SessionIdStore;
import app.messaging2.UpstreamMessenger;
import javax.inject.Provider;

public final class SessionStateFactory implements Provider {
  public final Provider<UpstreamMessenger> clockSourceProvider;

  public final Provider<SessionIdStore> sessionSenderProvider;

  public SessionStateFactory(Provider<UpstreamMessenger> clockSourceProvider,
      Provider<SessionIdStore> sessionSenderProvider) {
    this.clockSourceProvider = clockSourceProvider;
    this.sessionSenderProvider = sessionSenderProvider;
  }

  @Override
  public Object get() {
    return new ButtonGoalChecker(clockSourceProvider.get(), sessionSenderProvider.get());
  }
}
