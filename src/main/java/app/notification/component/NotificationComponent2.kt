/*
 * Declares what the notification component exposes: the dispatcher, handler context, controller
 * and store, along with the lifecycle, courier lounge, a MoshiProvider and the app installer. Its
 * four inject methods take instances created elsewhere, such as activities and services that the
 * platform instantiates, instead of returning objects.
 */
package app.notification.component

import app.debug.command.ConfigMarker
import app.debug.command.MoshiProvider
import app.notification.CourierLounge
import app.notification.NotificationController
import app.notification.NotificationDispatcher2
import app.notification.NotificationStore
import app.notification.handler.NotificationHandlerContext
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.notification.NotificationActionService
import co.brimevio.plus.notification.NotificationAppInstaller
import co.brimevio.plus.notification.tasks.NotificationBuildTask
import co.brimevio.plus.notification.ui.PopupDialogActivity
import co.brimevio.plus.notification.ui.WebViewActivity

interface NotificationComponent2 : ConfigMarker {

    val notificationDispatcher: NotificationDispatcher2
    val notificationContext: NotificationHandlerContext
    val notificationCtrl: NotificationController
    val notificationStore: NotificationStore

    val lifecycle: BrimevioLifecycle
    val courierLounge: CourierLounge
    /**
     * Typed MoshiProvider; the name speaks of persistence, but callers receive the Moshi provider.
     */
    val notificationPersistence: MoshiProvider
    val notificationInstaller: NotificationAppInstaller

    /**
     * Each inject method receives an existing object; what is set on it depends on the
     * implementing component.
     */
    fun injectBuildTask(task: NotificationBuildTask)
    fun injectActionService(service: NotificationActionService)
    fun injectPopupDialog(activity: PopupDialogActivity)
    fun injectWebViewActivity(activity: WebViewActivity)
}
