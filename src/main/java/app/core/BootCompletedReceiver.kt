package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.debug.command.ComponentLocator
import app.di.AppComponent

/**
 * Feeds the system's boot broadcast to the SDK's boot stream, which the modules subscribe.
 */
class BootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        ComponentLocator.getComponent(AppComponent::class.java)?.brimevioLifecycle?.bootCompletedRelay?.accept(true)
    }
}
