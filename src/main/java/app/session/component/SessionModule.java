package app.session.component;

import app.analytics.ListenerRegistry;
import app.analytics.TrackerFactory;
import analytics.session.ActivityComponent;

/**
 * Session module that exposes a single cached ListenerRegistry per SessionModule instance.
 */
public final class SessionModule implements ActivityComponent {
  public k.a.a<ListenerRegistry> trackerProvider;

  public SessionModule() {
    k.a.a trackerFactory = TrackerFactory.TrackerFactoryHolder.INSTANCE;
    // Unused local; reading it only touches h.a.a.
    Object marker = h.a.a.a;
    // Wrap in a caching provider unless it already is one.
    this.trackerProvider =
        !(trackerFactory instanceof h.a.a) ? new h.a.a<>(trackerFactory) : trackerFactory;
  }

  /**
   * Gives back the same registry on every call because the provider is cached.
   */
  @Override
  public ListenerRegistry getReachTracker() {
    return trackerProvider.get();
  }
}
