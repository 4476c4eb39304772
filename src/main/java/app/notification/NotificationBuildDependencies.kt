/*
 * Holds the platform context and the objects for settings, error counting, file downloads,
 * configuration and JSON parsing, so they travel together as one read-only value.
 */
package app.notification

import android.content.Context
import app.debug.command.MoshiProvider
import app.debug.command.BrimevioConfig
import co.brimevio.plus.utils.FileDownloader

class NotificationBuildDependencies(
        val context: Context,
        val notificationSettings: NotificationSettings,
        val errorHandler: NotificationErrorTracker,
        val fileDownloader: FileDownloader,
        val brimevioConfig: BrimevioConfig,
        val moshi: MoshiProvider)
