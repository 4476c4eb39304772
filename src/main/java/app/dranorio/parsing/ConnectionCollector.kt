package app.dranorio.parsing

import app.core.AppInfo
import app.core.LocationTracker
import app.core.NetworkMonitor
import app.factory.AppSchedulers
import app.messaging2.AbstractUpstreamMessage
import app.publicip.PublicIpRepository
import co.brimevio.plus.dranorio.messages.upstream.ConnectionMessage
import io.reactivex.Observable

/**
 * The connection collector: one ConnectionMessage with the public IP and ISP (none when the lookup
 * fails), and the network and location its data providers add.
 */
class ConnectionCollector(val networkMonitor: NetworkMonitor, val publicIpRepository: PublicIpRepository,
                          val locationTracker: LocationTracker, val appInfo: AppInfo) {

    fun collect(): Observable<out AbstractUpstreamMessage> =
            Observable.defer { publicIpRepository.getPublicIpInfo() }
                    .subscribeOn(AppSchedulers.ioScheduler)
                    .map { ConnectionMessage(it.ip, it.isp) }
                    .defaultIfEmpty(ConnectionMessage(null, null))
}
