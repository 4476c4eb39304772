package app.notification.action

import java.util.concurrent.Callable

/**
 * Callable wrapper that runs the bridge's action and yields Unit.
 */
class NotificationTask(val component: NotificationBridge, val notification: NotificationComponentHolder) : Callable<Any>
{
	override fun call() : Any
	{
		component.executeAction(notification)
		return Unit
	}
}
