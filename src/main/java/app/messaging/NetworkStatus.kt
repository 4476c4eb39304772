package app.messaging

/**
 * The app's wrapper of the network state, bound as networkStatus in the core graph.
 */
class NetworkStatus
