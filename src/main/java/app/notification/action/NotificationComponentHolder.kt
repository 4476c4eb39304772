/*
 * Bundles a notification message, an Android Context and a MoshiProvider. It fetches the
 * NotificationComponent from ComponentLocator only when notifComponent is first read.
 */
package app.notification.action

import android.content.Context
import app.debug.command.ComponentLocator
import app.debug.command.MoshiProvider
import app.notification.component.NotificationComponent
import co.brimevio.plus.notification.actions.ActionException
import co.brimevio.plus.notification.messages.downstream.NotificationMessage

class NotificationComponentHolder(
		val notification : NotificationMessage,
		val context : Context,
		val moshi : MoshiProvider)
{
	val notifComponent : NotificationComponent by lazy(NotificationComponentProvider)
	
	object NotificationComponentProvider : (() -> NotificationComponent)
	{
		override fun invoke() : NotificationComponent
		{
			// A null lookup throws ActionException, so notifComponent never holds null. Kotlin's
			// synchronized lazy caches no value after a throw, so a later read retries the lookup.
			return ComponentLocator.get(NotificationComponent::class.java)
				   ?: throw ActionException("Unable to obtain Notification Component in action", null)
		}
	}
}
