package app.dranorio.parsing

import android.content.SharedPreferences
import app.core.AppInfo

/**
 * Holds the host app's info and the SDK's shared preferences for the collector manager; no
 * collector reads them through it yet.
 */
class Sessions(val appInfo: AppInfo, val preferences: SharedPreferences)
