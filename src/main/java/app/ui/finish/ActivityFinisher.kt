/*
 * Runnable that finishes the activity reached through the callback's outer owner.
 */
package app.ui.finish

class ActivityFinisher(val owner: FinishHandler.Callback) : Runnable {
    override fun run() {
        owner.outer.activity.finish()
    }
}
