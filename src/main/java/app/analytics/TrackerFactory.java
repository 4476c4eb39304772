/*
 * Creates a new ListenerRegistry on every get(). The holder supplies one shared factory instance,
 * which has no state.
 */
package app.analytics;

import javax.inject.Provider;

public final class TrackerFactory implements Provider {
  @Override
  public Object get() {
    return new ListenerRegistry();
  }

  public static final class TrackerFactoryHolder {
    public static final TrackerFactory INSTANCE = new TrackerFactory();
  }
}
