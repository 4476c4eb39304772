package app.core

/**
 * The device's network as the data collectors read it.
 */
class NetworkMonitor
