package app.notification.action

import io.reactivex.Completable

/**
 * Splits notification action handling into a preparation step and an execution step.
 */
interface NotificationAction
{
	fun prepareAction(holder: NotificationComponentHolder) : Completable
	// Unlike prepareAction, this returns nothing, so it runs synchronously and reports no failure
	// through a stream.
	fun executeAction(holder: NotificationComponentHolder)
}
