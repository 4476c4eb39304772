package app.publicip

import app.debug.command.MoshiProvider
import app.sdk.lib.config.SdkConfig
import co.brimevio.plus.utils.HttpUtils

/**
 * Holds the Moshi provider, HTTP helper and SDK config that the public IP fetch helpers read from.
 */
class PublicIpRepository(
        val moshi: MoshiProvider,
        val httpUtils: HttpUtils,
        val brimevioConfig: SdkConfig
) {

    /**
     * Public IP and its provider name, where the provider may be absent.
     */
    data class PublicIpInfo(val ip: String, val isp: String?)

}
