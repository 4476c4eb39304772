/*
 * Plain immutable holder for a Wi-Fi network's ssid, mac and level.
 */
package app.core

class WifiNetwork(
    val ssid: String,
    val mac: String,
    val level: Int
)
