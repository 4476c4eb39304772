package co.brimevio.plus.notification

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.core.AppInfo
import app.core.AppState
import app.factory.AppSchedulers
import app.injection.DeviceState
import app.notification.NotificationInteractionTracker
import co.brimevio.plus.utils.HttpUtils
import io.reactivex.Completable
import java.io.File

/**
 * Downloads the APKs that notification actions offer and hands them to the system installer.
 * The component also hands in the tracker and the device and app state; the download needs only the context.
 */
class NotificationAppInstaller(
        private val context: Context,
        interactionTracker: NotificationInteractionTracker,
        deviceState: DeviceState,
        appInfo: AppInfo,
        appState: AppState) {

    /**
     * Downloads the APK at [url] into the cache on the IO thread, then starts the install screen.
     */
    fun downloadAndInstall(url: String, packageName: String?): Completable = Completable.fromAction {
        val dir = File(context.cacheDir, "brimevio_apks").apply { mkdirs() }
        val apk = File(dir, "${packageName ?: "app"}.apk")
        HttpUtils().download(url, apk)
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.brimevio.fileprovider", apk)
        context.startActivity(Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }.subscribeOn(AppSchedulers.ioScheduler)
}
