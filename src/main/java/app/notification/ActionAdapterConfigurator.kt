/*
 * Configures a Moshi builder so NotificationAction values are read and written by subtype. A
 * RuntimeJsonAdapterFactory keyed on the "action_type" field maps each one-letter label to an
 * action class and to the adapter factory that handles it, and a FallbackAction with its own
 * adapter is set as the fallback. That factory is added to the builder ahead of
 * NotificationJsonAdapterFactory. The class is itself a (Moshi.Builder) -> Unit, so it can be
 * passed wherever a builder configuration step is expected, and the companion holds a shared
 * instance.
 */
package app.notification

import app.notification.action.AppActionAdapterFactory
import app.notification.action.CafeBazaarRateActionAdapterFactory
import app.notification.action.DialogActionAdapterFactory
import app.notification.action.DismissActionAdapterFactory
import app.notification.action.DownloadAndWebViewActionAdapterFactory
import app.notification.action.DownloadAppActionAdapterFactory
import app.notification.action.FallbackActionAdapterFactory
import app.notification.action.IntentActionAdapterFactory
import app.notification.action.NotificationAction
import app.notification.action.UrlActionAdapterFactory
import app.notification.action.UserActivityAdapterFactory
import app.notification.action.WebViewActionAdapterFactory
import co.brimevio.plus.notification.actions.AppAction
import co.brimevio.plus.notification.actions.CafeBazaarRateAction
import co.brimevio.plus.notification.actions.DialogAction
import co.brimevio.plus.notification.actions.DismissAction
import co.brimevio.plus.notification.actions.DownloadAndWebViewAction
import co.brimevio.plus.notification.actions.DownloadAppAction
import co.brimevio.plus.notification.actions.FallbackAction
import co.brimevio.plus.notification.actions.IntentAction
import co.brimevio.plus.notification.actions.UrlAction
import co.brimevio.plus.notification.actions.UserActivityAction
import co.brimevio.plus.notification.actions.WebViewAction
import co.brimevio.plus.utils.moshi.RuntimeJsonAdapterFactory
import com.squareup.moshi.Moshi

/**
 * Registers all the notification action adapters on the provided builder.
 */
class ActionAdapterConfigurator : (Moshi.Builder) -> Unit {

    override fun invoke(builder: Moshi.Builder) {
        val actionAdapterFactory =
                RuntimeJsonAdapterFactory(NotificationAction::class.java, "action_type")
        // Each label must stay unique across registrations, because the letter written into
        // "action_type" is what selects the class on read; changing a letter means JSON carrying
        // the old letter no longer maps to that class.
        actionAdapterFactory.registerSubtype("D", DismissAction::class.java, DismissActionAdapterFactory)
        actionAdapterFactory.registerSubtype("A", AppAction::class.java, AppActionAdapterFactory)
        actionAdapterFactory.registerSubtype("U", UrlAction::class.java, UrlActionAdapterFactory)
        actionAdapterFactory.registerSubtype("I", IntentAction::class.java, IntentActionAdapterFactory)
        actionAdapterFactory.registerSubtype("C", CafeBazaarRateAction::class.java, CafeBazaarRateActionAdapterFactory)
        actionAdapterFactory.registerSubtype("G", DialogAction::class.java, DialogActionAdapterFactory)
        actionAdapterFactory.registerSubtype("L", DownloadAppAction::class.java, DownloadAppActionAdapterFactory)
        actionAdapterFactory.registerSubtype("W", WebViewAction::class.java, WebViewActionAdapterFactory)
        actionAdapterFactory.registerSubtype("O", DownloadAndWebViewAction::class.java, DownloadAndWebViewActionAdapterFactory)
        actionAdapterFactory.registerSubtype("T", UserActivityAction::class.java, UserActivityAdapterFactory)
        // FallbackAction is what SetContentIntentAction and AddButtonsAction count as a bad action
        // when they find it on a message or a button.
        actionAdapterFactory.apply {
            fallbackJsonAdapter = FallbackActionAdapterFactory
            fallbackValue = FallbackAction()
        }

        // Moshi asks factories in the order they were added, so this factory gets the first chance
        // at NotificationAction types before NotificationJsonAdapterFactory.
        builder.add(actionAdapterFactory)
        builder.add(NotificationJsonAdapterFactory)
    }

    companion object {
        @JvmField
        val instance = ActionAdapterConfigurator()
    }
}
