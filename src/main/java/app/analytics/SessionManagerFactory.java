package app.analytics;

/**
 * Stateless factory giving a new SessionManager on each get().
 */
public final class SessionManagerFactory implements k.a.a {
  @Override
  public Object get() {
    return new SessionManager();
  }

  public static final class SessionManagerFactoryHolder {
    public static final SessionManagerFactory INSTANCE = new SessionManagerFactory();
  }
}
