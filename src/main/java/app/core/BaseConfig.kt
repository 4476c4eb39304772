package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * Reads the app's manifest meta-data; a key that is not there reads as null.
 */
open class BaseConfig(private val context: Context) {
    private val metaData: Bundle? by lazy {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    }

    fun getBoolean(key: String): Boolean? = metaData?.takeIf { it.containsKey(key) }?.getBoolean(key)

    fun getString(key: String): String? = metaData?.getString(key)
}
