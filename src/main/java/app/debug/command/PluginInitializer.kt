/*
 * Plugin setup in two steps: a synchronous preInitialize, and a postInitialize that signals
 * completion through a Completable.
 */
package app.debug.command

import android.content.Context
import io.reactivex.Completable

abstract class PluginInitializer {
    abstract fun preInitialize(context: Context)

    abstract fun postInitialize(context: Context): Completable
}
