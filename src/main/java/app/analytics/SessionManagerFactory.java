/*
 * Creates a new SessionManager per get(). The holder exposes one field-less factory instance,
 * initialised when the holder class is first used.
 */
package app.analytics;

import javax.inject.Provider;

public final class SessionManagerFactory implements Provider {
  @Override
  public Object get() {
    return new SessionManager();
  }

  public static final class SessionManagerFactoryHolder {
    public static final SessionManagerFactory INSTANCE = new SessionManagerFactory();
  }
}
