package app.notification.action

import j.a.a

/**
 * Splits notification action handling into a preparation step and an execution step.
 */
interface NotificationBridge
{
	fun prepareAction(notification: NotificationComponentHolder) : a
	fun executeAction(notification: NotificationComponentHolder)
}
