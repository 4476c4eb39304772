package app.events;

import g.i.a.n_2;

import java.util.Locale;

/**
 * Each n_2 name is the serialized form of that constant, kept separate from its Java name.
 */
public enum EventType {
    @n_2(name = "custom")   CUSTOM,
    @n_2(name = "sign_up")  SIGN_UP,
    @n_2(name = "login")    LOGIN,
    @n_2(name = "purchase") PURCHASE,
    @n_2(name = "achievement") ACHIEVEMENT,
    @n_2(name = "level")       LEVEL;

    /**
     * Lower-cases with Locale.ROOT so output does not depend on the device locale; SIGN_UP becomes
     * "sign_up".
     */
    @Override
    public String toString() {
        return super.toString().toLowerCase(Locale.ROOT);
    }
}
