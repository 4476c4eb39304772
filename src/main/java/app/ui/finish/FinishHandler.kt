package app.ui.finish

import android.app.Activity

/**
 * Holds the activity that an [ActivityFinisher] closes.
 */
class FinishHandler(val activity: Activity) {
    /**
     * The finisher's link back to its handler.
     */
    class Callback(val outer: FinishHandler)
}
