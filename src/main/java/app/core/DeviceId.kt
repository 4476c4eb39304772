package app.core

/**
 * The device's identity as the SDK's stamps carry it.
 */
class DeviceId
