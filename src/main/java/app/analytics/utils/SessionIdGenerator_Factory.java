package app.analytics.utils;

import javax.inject.Provider;

/**
 * Gives a new SessionIdGenerator on each get(); the generator holds no state.
 */
public final class SessionIdGenerator_Factory implements Provider<SessionIdGenerator> {
  @Override
  public SessionIdGenerator get() {
    return new SessionIdGenerator();
  }

  public static final class InstanceHolder {
    public static final SessionIdGenerator_Factory INSTANCE = new SessionIdGenerator_Factory();
  }
}
