package app.messaging

/**
 * Another name for RegistrationService; both refer to the same class.
 */
typealias RegistrationManager = RegistrationService
