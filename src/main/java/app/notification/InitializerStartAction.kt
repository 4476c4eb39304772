/*
 * When invoked, sets the notification controller's state to 0 through the component obtained from
 * the starter's outer object.
 */
package app.notification

import co.brimevio.plus.notification.NotificationInitializer

class InitializerStartAction(
        val parent: NotificationInitializer.Starter): (Boolean) -> Unit {

    override fun invoke(start: Boolean) {
        parent.outer.let {
            NotificationInitializer.getComponent(it).notificationCtrl.setState(0)
        }
    }
}
