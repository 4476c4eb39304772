package app.messaging

/**
 * The host app's settings as the messaging modules read them.
 */
class AppSettings
