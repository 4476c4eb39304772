package app.messaging

/**
 * The device's telephony facts as the upstream stamps carry them.
 */
class Telephony
