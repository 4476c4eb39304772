package app.messaging2

/**
 * A courier that also sends parcels upstream.
 */
interface OutboundCourier : Courier, MessageRepository
