package app.support.util;

import android.app.Activity;

/**
 * Per-screen set-up hook that Judge2_Activity and Judge4_Activity call after setContentView;
 * nothing in those screens depends on any effect of it, so it leaves the activity as it is.
 */
public final class ActivitySetup {

    /**
     * The private constructor leaves only the static method to use.
     */
    private ActivitySetup() {
    }

    public static void init(Activity activity) {
    }
}
