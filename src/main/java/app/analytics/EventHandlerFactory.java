package app.analytics;

/**
 * Builds an EventHandler from whatever SessionManager the provider yields at the moment get() is
 * called.
 */
public final class EventHandlerFactory implements k.a.a {
  public final k.a.a<SessionManager> sessionManagerProvider;

  public EventHandlerFactory(k.a.a<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Object get() {
    return new EventHandler(sessionManagerProvider.get());
  }
}
