package app.notification.action

import java.util.concurrent.Callable

/**
 * Callable wrapper that runs the action and yields Unit.
 */
class NotificationTask(val action: NotificationAction, val holder: NotificationComponentHolder) : Callable<Any>
{
	override fun call() : Any
	{
		action.executeAction(holder)
		return Unit
	}
}
