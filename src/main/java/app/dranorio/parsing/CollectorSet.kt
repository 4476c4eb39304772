package app.dranorio.parsing

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.pm.PackageInfoCompat
import app.core.AppInfo
import app.core.HttpStringSingle
import app.debug.command.BrimevioConfig
import app.debug.command.ComponentLocator
import app.debug.command.MoshiProvider
import app.di.AppComponent
import app.factory.AppSchedulers
import app.messaging.ConsentManager
import app.messaging2.AbstractUpstreamMessage
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.messages.common.ApplicationDetail
import co.brimevio.plus.utils.HttpUtils
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The installed-apps collector: one ApplicationDetailsMessage per installed application that the
 * package filter selects. The filter is a JSON array of package names and "^" regular expressions,
 * fetched from the URL of the config key "app_list_filter_url"; without a URL, on a failed fetch or
 * with an empty list, every application is reported.
 */
class CollectorSet(val applicationInfoHelper: AppInfo, val httpUtils: HttpUtils, val brimevioMoshi: MoshiProvider,
                   val consentManager: ConsentManager, val brimevioConfig: BrimevioConfig) {

    fun collect(): Observable<out AbstractUpstreamMessage> {
        val url = brimevioConfig.getString("app_list_filter_url", "")
        val filterJson = if (url.isEmpty()) Single.just("[]")
                else Single.create(HttpStringSingle(httpUtils, url)).subscribeOn(AppSchedulers.ioScheduler)
        return filterJson.onErrorResumeNext(ErrorToEmptyList)
                .map(JsonStringListDecoder(this))
                .map(PackageListMapper)
                .map { filter -> installedApps().filter { app -> filter.isEmpty() || filter.any { it.selects(app.name) } } }
                .flatMapObservable(ApplicationDetailsMapper(this))
    }

    /**
     * A Regex entry selects the packages it finds a match in, a plain entry the package of that name.
     */
    private fun Any.selects(packageName: String) = if (this is Regex) containsMatchIn(packageName) else this == packageName

    /**
     * The name is the package name; usage is the time in the foreground the usage stats give (0
     * without them); hidden is having no launcher activity.
     */
    private fun installedApps(): List<ApplicationDetail> {
        val context = (ComponentLocator.getComponent(AppComponent::class.java)
                ?: throw ComponentNotAvailableException("core")).context
        val packageManager = context.packageManager
        val usage = (context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?)
                ?.queryAndAggregateUsageStats(0, System.currentTimeMillis()).orEmpty()
        return packageManager.getInstalledPackages(0).map { info ->
            ApplicationDetail(info.packageName, usage[info.packageName]?.totalTimeInForeground ?: 0, info.versionName,
                    PackageInfoCompat.getLongVersionCode(info), info.firstInstallTime, info.lastUpdateTime,
                    ((info.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM) != 0,
                    packageManager.getLaunchIntentForPackage(info.packageName) == null)
        }
    }
}
