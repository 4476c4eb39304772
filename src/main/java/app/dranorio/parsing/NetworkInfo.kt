package app.dranorio.parsing

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.core.AppInfo
import app.core.ScreenSizeProvider
import app.messaging2.AbstractUpstreamMessage
import co.brimevio.plus.dranorio.messages.upstream.DeviceInfoMessage
import io.reactivex.Observable

/**
 * The device-info collector: one DeviceInfoMessage with the API level, the network and SIM
 * operators (none without telephony), the screen size and the host app's version code.
 */
class NetworkInfo(val context: Context, val telephonyManager: TelephonyManager?, val screenSizeProvider: ScreenSizeProvider,
                  val appInfo: AppInfo) {

    fun collect(): Observable<out AbstractUpstreamMessage> = Observable.fromCallable {
        val screen = screenSizeProvider.getScreenSize()
        DeviceInfoMessage(Build.VERSION.SDK_INT, telephonyManager?.networkOperatorName, telephonyManager?.simOperatorName,
                "${screen.x}x${screen.y}", appInfo.getApplicationVersionCode())
    }
}
