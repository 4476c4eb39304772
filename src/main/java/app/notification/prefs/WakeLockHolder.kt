/*
 * Keeps a Context together with a fixed wake lock tag string.
 */
package app.notification.prefs

import android.content.Context

class WakeLockHolder(val context : Context)
{
	val wakeLockTag = "co.brimevio.plus:WAKE_LOCK"
}
