package app.events;

import com.squareup.moshi.Json;

import java.util.Locale;

/**
 * Each Json name is the serialized form of that constant, kept separate from its Java name.
 */
public enum EventType {
    @Json(name = "custom")   CUSTOM,
    @Json(name = "sign_up")  SIGN_UP,
    @Json(name = "login")    LOGIN,
    @Json(name = "purchase") PURCHASE,
    @Json(name = "achievement") ACHIEVEMENT,
    @Json(name = "level")       LEVEL;

    /**
     * Lower-cases with Locale.ROOT so output does not depend on the device locale; SIGN_UP becomes
     * "sign_up".
     */
    @Override
    public String toString() {
        return super.toString().toLowerCase(Locale.ROOT);
    }
}
