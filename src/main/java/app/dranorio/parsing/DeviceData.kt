package app.dranorio.parsing

import android.content.Context
import android.net.wifi.WifiManager
import app.core.LocationTracker
import app.core.NetworkMonitor
import app.core.WifiNetwork
import app.messaging.AppManifest
import app.messaging2.AbstractUpstreamMessage
import co.brimevio.plus.dranorio.messages.upstream.WifiNetworksMessage
import io.reactivex.Observable

/**
 * The Wi-Fi collector: one WifiNetworksMessage with the networks of the last scan and the location
 * its data provider adds. Scan results reveal the location, so it gives nothing without the
 * location permission, with location collection turned off in the manifest, without the Wi-Fi
 * service or when the scan saw no network.
 */
class DeviceData(val context: Context, val locationTracker: LocationTracker, val networkMonitor: NetworkMonitor,
                 val appManifest: AppManifest) {

    fun collect(): Observable<out AbstractUpstreamMessage> = Observable.defer {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val networks = if (!locationTracker.hasLocationPermission() || !appManifest.locationCollectionEnabled) emptyList()
                else wifi?.scanResults.orEmpty().map { WifiNetwork(it.SSID, it.BSSID, it.level) }
        if (networks.isEmpty()) Observable.empty()
        else Observable.just(WifiNetworksMessage(networks))
    }
}
