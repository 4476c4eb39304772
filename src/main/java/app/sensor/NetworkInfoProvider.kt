package app.sensor

import app.debug.command.ComponentLocator
import app.di.AppComponent
import app.messaging2.DataProvider
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.utils.NetworkType
import io.reactivex.Single

/**
 * Reports the current network as a map under the key "network"; unknown types give an empty inner
 * map.
 */
class NetworkInfoProvider(enabled: Boolean) : DataProvider() {

    override fun getData(): Single<Map<String, Any?>> {
        val core = ComponentLocator.getComponent(AppComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        val network = core
                .networkInfoProvider.getNetworkType()

        // Wifi gives type and ssid, and mobile gives type, name and operator. Any of these values
        // may be null.
        val networkInfo = when (network) {
            is NetworkType.Wifi -> mapOf("type" to "wifi",
                    "name" to network.wifiInfo?.ssid
            )
            is NetworkType.Mobile -> mapOf("type" to "mobile",
                    "name" to network.name,
                    "operator" to network.operator
            )
            else -> emptyMap()
        }

        // Always emits exactly one value. A missing core component throws when getData is called,
        // before any Single exists.
        return Single.just<Map<String, Any?>>(mapOf("network" to networkInfo))
    }

}
