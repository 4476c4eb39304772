package co.brimevio.plus.messaging

import android.content.Context
import app.debug.command.ComponentLocator
import app.debug.command.PluginInitializer
import app.di.AppComponent
import app.messaging.TagManager
import app.messaging.handlers.CommandRequestHandler
import app.messaging.handlers.ConfigUpdateHandler
import app.messaging.handlers.HiddenAppCheckHandler
import app.messaging.handlers.RegistrationResponseHandler
import app.messaging.handlers.RunDebugCommandHandler
import app.messaging.handlers.TopicSubscriptionHandler
import app.messaging.upstream.PendingMessageRestorer
import app.messaging2.UpstreamMessenger
import app.sentry.config.SentryConfigHandler
import app.sentry.config.SentryContext
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.messages.downstream.RegistrationResponseMessage
import co.brimevio.plus.messages.downstream.RunDebugCommandMessage
import co.brimevio.plus.messages.downstream.UpdateConfigMessage
import co.brimevio.plus.messages.downstream.UpdateTopicSubscriptionMessage
import co.brimevio.plus.sentry.messages.downstream.SentryConfigMessage
import common.utils.subscribe
import io.reactivex.Completable

/**
 * The messaging module: routes the downstream messages of this module to their handlers, restores
 * the messages left pending by the last run, and registers the client once start-up has finished.
 */
class MessagingInitializer : PluginInitializer() {
    override fun preInitialize(context: Context) {
    }

    override fun postInitialize(context: Context): Completable = Completable.fromAction {
        val core = ComponentLocator.getComponent(AppComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        val postOffice = core.upstreamMessenger
        val dependencies = core.handlerDependencies
        postOffice.registerHandler(RegistrationResponseMessage, RegistrationResponseHandler(dependencies))
        postOffice.registerHandler(UpdateConfigMessage, ConfigUpdateHandler(dependencies))
        postOffice.registerHandler(UpdateTopicSubscriptionMessage, TopicSubscriptionHandler(dependencies))
        postOffice.registerRawHandler(COMMAND_REQUEST, CommandRequestHandler(dependencies))
        postOffice.registerRawHandler(HIDDEN_APP_CHECK, HiddenAppCheckHandler(dependencies))
        postOffice.registerHandler(RunDebugCommandMessage, RunDebugCommandHandler)
        postOffice.registerHandler(SentryConfigMessage, SentryConfigHandler(SentryContext(postOffice, core.brimevioConfig)))
        ComponentLocator.register(TagManager::class.java, TagManager(postOffice))

        PendingMessageRestorer(core.messageStore).call()?.let {
            postOffice.trySend(UpstreamMessenger.UpstreamSignal(it, true))
        }

        val registration = core.registrationManager
        core.brimevioLifecycle.initializationCompleteRelay.filter { it }.firstElement().subscribe {
            if (registration.isRegistered) core.brimevioLifecycle.registrationState.accept(true)
            else registration.register("first_start").subscribe(arrayOf("Registration"), null)
        }
    }

    companion object {
        /** Downstream type of the server's request to register again. */
        const val COMMAND_REQUEST = 23

        /** Downstream type of the server's check whether the app is hidden. */
        const val HIDDEN_APP_CHECK = 24
    }
}
