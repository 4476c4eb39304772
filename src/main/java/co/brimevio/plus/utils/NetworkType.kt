package co.brimevio.plus.utils

import android.net.wifi.WifiInfo
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * The kind of network the device is connected to.
 */
sealed class NetworkType {

    /**
     * A Wi-Fi network; [wifiInfo] is null when the Wi-Fi service gives none.
     */
    class Wifi(val wifiInfo: WifiInfo?) : NetworkType()

    /**
     * A mobile network with its operator's name and code (MCC+MNC).
     */
    class Mobile(val name: String?, val operator: String?) : NetworkType()

    /**
     * No active network, or one that is neither Wi-Fi nor mobile.
     */
    object Unknown : NetworkType()

    /**
     * Writes a network as {"type": "wifi", "name": ssid}, {"type": "mobile", "name": .., "operator": ..}
     * or {"type": "unknown"}. A read Wi-Fi network has no [WifiInfo], which cannot be built from JSON.
     */
    class Adapter {
        /**
         * A Wi-Fi network without info writes a null name.
         */
        @ToJson
        fun toJson(type: NetworkType): Map<String, String?> = when (type) {
            is Wifi -> mapOf("type" to "wifi", "name" to type.wifiInfo?.ssid)
            is Mobile -> mapOf("type" to "mobile", "name" to type.name, "operator" to type.operator)
            // Unknown is an object, so this when stays exhaustive over the sealed class; a new
            // subtype will not compile until added here.
            Unknown -> mapOf("type" to "unknown")
        }

        /**
         * A missing or unexpected type reads as Unknown instead of failing; a Wi-Fi name is not
         * read back.
         */
        @FromJson
        fun fromJson(json: Map<String, String?>): NetworkType = when (json["type"]) {
            "wifi" -> Wifi(null)
            "mobile" -> Mobile(json["name"], json["operator"])
            else -> Unknown
        }
    }
}
