package app.core

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.PackageInfoCompat

/**
 * Facts about the host app from the package manager.
 */
class AppInfo(private val context: Context) {

    /**
     * Null when the package manager does not know this package.
     */
    fun getApplicationVersionCode(): Long? = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    } catch (e: Exception) {
        null
    }

    /**
     * Hidden: no launcher activity of this package can be started.
     */
    fun isAppHidden(): Boolean {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        return context.packageManager.queryIntentActivities(launcher, 0).isEmpty()
    }
}
