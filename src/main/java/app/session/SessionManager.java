package app.session;

/**
 * Holds the session token for the running app: login stores it here and every request that
 * sends it reads it from here.
 */
public final class SessionManager {

    public static String token;
}
