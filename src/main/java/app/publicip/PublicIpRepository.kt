package app.publicip

import app.debug.command.MoshiProvider
import app.debug.command.BrimevioConfig
import io.reactivex.Observable
import co.brimevio.plus.utils.HttpUtils

/**
 * Holds the Moshi provider, HTTP helper and SDK config that the public IP fetch helpers read from.
 */
class PublicIpRepository(
        val moshi: MoshiProvider,
        val httpUtils: HttpUtils,
        val brimevioConfig: BrimevioConfig
) {

    /**
     * Public IP and its provider name, where the provider may be absent.
     */
    data class PublicIpInfo(val ip: String, val isp: String?)

    /**
     * Looks the public IP up at the URL of the config key public_ip_url; emits nothing when that
     * fails. The request blocks, so subscribe on an I/O scheduler.
     */
    fun getPublicIpInfo(): Observable<PublicIpInfo> =
            IpInfoFetcher<String, Observable<PublicIpInfo>>(this)
                    .apply(brimevioConfig.getString("public_ip_url", System.getProperty("public.ip.url", DEFAULT_URL)))

    private companion object {
        const val DEFAULT_URL = "https://api.ipify.org/?format=json"
    }

}
