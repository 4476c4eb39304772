package app.publicip

import io.reactivex.functions.Function

/**
 * Reads a lookup reply: a JSON object with the address under "ip" and, when known, the provider
 * under "isp".
 */
internal class ResponseMapper(private val fetcher: IpInfoFetcher<*, *>) : Function<String, PublicIpRepository.PublicIpInfo> {
    override fun apply(body: String): PublicIpRepository.PublicIpInfo {
        val reply = fetcher.repository.moshi.adapterFor(Map::class.java).fromJson(body)
                ?: throw IllegalArgumentException("Empty public ip reply")
        // A missing or non-string "ip" throws from the cast. A missing "isp" gives null, but a
        // non-string one throws.
        return PublicIpRepository.PublicIpInfo(reply["ip"] as String, reply["isp"] as String?)
    }
}
