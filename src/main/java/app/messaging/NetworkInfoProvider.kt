package app.messaging

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import co.brimevio.plus.utils.NetworkType

/**
 * Tells which network the device is on, from the system's connectivity, Wi-Fi and telephony
 * services.
 */
class NetworkInfoProvider(private val context: Context) {

    /**
     * The type of the active network; [NetworkType.Unknown] when there is none or it is neither
     * Wi-Fi nor mobile. An absent service gives null details rather than an error.
     */
    fun getNetworkType(): NetworkType {
        // A missing connectivity service and having no active network both reach the else branch
        // and give Unknown.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        // activeNetworkInfo rather than NetworkCapabilities, which needs API 23 (minSdk is 21).
        return when (connectivity?.activeNetworkInfo?.type) {
            ConnectivityManager.TYPE_WIFI -> {
                // The Wi-Fi service is taken from the application context, as Android lint asks,
                // because a WifiManager obtained from an activity context can leak that activity.
                val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                NetworkType.Wifi(wifi?.connectionInfo)
            }
            ConnectivityManager.TYPE_MOBILE -> {
                // Operator name and code are both null when the telephony service is absent.
                val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                NetworkType.Mobile(telephony?.networkOperatorName, telephony?.networkOperator)
            }
            else -> NetworkType.Unknown
        }
    }
}
