package app.notification

/**
 * A message built through [received] whose entry in [owner]'s scheduled store is to go, through
 * NotifyCallable.
 */
class NotificationStoreFunction(val owner: NotificationPresenter, val received: NotificationContext)
