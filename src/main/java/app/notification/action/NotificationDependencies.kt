/*
 * Plain holder that pairs a MoshiProvider with an Android Context.
 */
package app.notification.action

import android.content.Context
import app.debug.command.MoshiProvider

class NotificationDependencies(
	val moshi: MoshiProvider,
	val context: Context
)
