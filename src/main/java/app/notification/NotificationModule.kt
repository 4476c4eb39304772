/*
 * Takes a context, notification settings, an upstream messenger and a Moshi provider, keeping the
 * last three as private properties; it declares no members.
 */
package app.notification

import android.content.Context
import app.debug.command.ModuleMarker
import app.debug.command.MoshiProvider
import app.messaging2.UpstreamMessenger

class NotificationModule(
        context: Context,
        private val notificationSettings: NotificationSettings,
        private val postOffice: UpstreamMessenger,
        private val moshi: MoshiProvider
) : ModuleMarker
