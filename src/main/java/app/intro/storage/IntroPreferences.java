package app.intro.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the shared preferences file used for intro state.
 */
public class IntroPreferences {

    public SharedPreferences preferences;

    public IntroPreferences(Context context) {
        // Private mode, so only this app can read the file.
        preferences = context.getSharedPreferences("intro", Context.MODE_PRIVATE);
    }

}
