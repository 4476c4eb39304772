package co.brimevio.plus.notification

import android.content.Context
import app.debug.command.ComponentLocator
import app.debug.command.PluginInitializer
import app.di.AppComponent
import app.notification.ActionAdapterConfigurator
import app.notification.InitializerStartAction
import app.notification.RescheduleOnBootAction
import app.notification.component.NotificationComponent
import app.notification.handler.CancelNotificationHandler
import app.notification.handler.MessageIdFailureHandler
import app.notification.handler.NotificationMessageForwarder
import app.notification.handler.ScheduledNotificationForwarder
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.notification.messages.downstream.CancelNotificationMessage
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import common.utils.subscribeSafe
import io.reactivex.Completable

/**
 * The notification module: its component, its JSON adapters, and the handlers of the
 * notification, scheduled-notification and cancel messages, and the reboot that drops their alarms.
 */
class NotificationInitializer : PluginInitializer() {
    override fun preInitialize(context: Context) {
        val core = ComponentLocator.getComponent(AppComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        core.moshiProvider.configure(ActionAdapterConfigurator.instance)
        ComponentLocator.register(NotificationComponent::class.java, NotificationComponent(core))
    }

    override fun postInitialize(context: Context): Completable = Completable.fromAction {
        val core = ComponentLocator.getComponent(AppComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        val handlers = getComponent(context).notificationContext
        val postOffice = core.upstreamMessenger
        val parseFailure = MessageIdFailureHandler(handlers)
        postOffice.registerHandler(NotificationMessage, NotificationMessageForwarder(handlers), parseFailure)
        postOffice.registerHandler(NotificationMessage.SCHEDULED, ScheduledNotificationForwarder(handlers), parseFailure)
        postOffice.registerHandler(CancelNotificationMessage, CancelNotificationHandler(handlers))
        core.brimevioLifecycle.initializationCompleteRelay.filter { it }.firstElement()
                .subscribe { InitializerStartAction(Starter(context)).invoke(it) }
        core.brimevioLifecycle.bootCompletedRelay.subscribeSafe(RescheduleOnBootAction(getComponent(context).notificationCtrl))
    }

    /**
     * What the start action needs to reach the component.
     */
    class Starter(val outer: Context)

    companion object {
        @JvmStatic
        fun getComponent(context: Context): NotificationComponent =
                ComponentLocator.getComponent(NotificationComponent::class.java)
                        ?: throw ComponentNotAvailableException("notification")
    }
}
