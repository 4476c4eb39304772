/*
 * Supplies the ListenerRegistry that SessionComponentImpl puts into each ServiceContext. The
 * shared TrackerFactory is wrapped in DoubleCheck, so every getReachTracker call on one
 * SessionModule returns the same registry, created on the first request.
 */
package app.session.component;

import app.analytics.ListenerRegistry;
import app.analytics.TrackerFactory;
import analytics.session.ActivityComponent;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SessionModule implements ActivityComponent {
  public Provider<ListenerRegistry> trackerProvider;

  public SessionModule() {
    Provider trackerFactory = TrackerFactory.TrackerFactoryHolder.INSTANCE;
    // Wrap in a caching provider unless it already is one.
    this.trackerProvider = DoubleCheck.provider(trackerFactory);
  }

  @Override
  public ListenerRegistry getReachTracker() {
    return trackerProvider.get();
  }
}
