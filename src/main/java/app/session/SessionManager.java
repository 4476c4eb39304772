package app.session;

import android.content.Context;

/**
 * Holds the session token for the running app: login stores it here and every request that
 * sends it reads it from here.
 */
public final class SessionManager {

    /**
     * This is static, so it lasts only for the process, and load must run before the first read.
     */
    public static String token;

    /** Takes the token that verification kept in the prefs "user_info", so a new run stays logged in. */
    public static void load(Context context) {
        // When no token is stored, the current value is kept rather than cleared.
        token = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("token", token);
    }
}
