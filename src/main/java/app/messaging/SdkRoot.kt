package app.messaging

/**
 * Marks the SDK's root package: the crash filter counts frames of this package as the SDK's own.
 */
class SdkRoot
