/*
 * Each get() returns a new EventHandler built around whatever SessionManager its provider supplies
 * at the moment of the call.
 */
package app.analytics;

import javax.inject.Provider;

public final class EventHandlerFactory implements Provider {
  public final Provider<SessionManager> sessionManagerProvider;

  public EventHandlerFactory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Object get() {
    return new EventHandler(sessionManagerProvider.get());
  }
}
