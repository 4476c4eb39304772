package app.core

import android.content.Context
import app.debug.command.ComponentLocator
import app.di.AppComponent
import app.di.AppComponentImpl
import app.messaging.MoshiConfigurer
import androidx.work.Configuration
import androidx.work.WorkManager
import app.factory.ModuleInfo
import app.factory.ModuleInitContext
import app.log.LogcatHandler
import app.log.Logger
import app.rx.support.FunctionAction

/**
 * Starts the SDK when the app's process starts (declared in the manifest; Android creates it
 * before the Application).
 */
internal class SdkInitProvider : BaseInitProvider() {
    override fun initialize(context: Context) {
        Thread.setDefaultUncaughtExceptionHandler(SdkExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()))
        Logger.instance.addHandler(LogcatHandler())
        WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(context.packageName).build())
        Logger.info("Initialization", "Starting Brimevio modules")
        val core = AppComponentImpl(context)
        ComponentLocator.register(AppComponent::class.java, core)
        core.moshiProvider.configure(MoshiConfigurer)
        ModuleInitContext(core, MODULES).initialize(context)
            .subscribe(FunctionAction { Logger.info("Initialization", "Brimevio modules started") })
    }

    companion object {
        /**
         * The SDK's modules, each after the modules it depends on.
         */
        val MODULES = listOf(
            ModuleInfo("sentry", "co.brimevio.plus.sentry.SentryInitializer", emptyList()),
            ModuleInfo("messaging", "co.brimevio.plus.messaging.MessagingInitializer", emptyList()),
            ModuleInfo("fcm", "co.brimevio.plus.fcm.FcmInitializer", listOf("messaging")),
            ModuleInfo("notification", "co.brimevio.plus.notification.NotificationInitializer", listOf("messaging")),
            ModuleInfo("analytics", "co.brimevio.plus.analytics.AnalyticsInitializer", listOf("messaging")),
            ModuleInfo("dranorio", "co.brimevio.plus.dranorio.DranorioInitializer", listOf("messaging"))
        )
    }
}
