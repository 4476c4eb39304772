package app.notification.action

import io.reactivex.Completable

/**
 * Splits notification action handling into a preparation step and an execution step.
 */
interface NotificationBridge
{
	fun prepareAction(notification: NotificationComponentHolder) : Completable
	fun executeAction(notification: NotificationComponentHolder)
}
