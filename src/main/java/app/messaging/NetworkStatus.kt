package app.messaging

/**
 * The app's wrapper of the network state, bound as telephonyManager in the core graph.
 */
class NetworkStatus
