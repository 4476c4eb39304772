package app.messaging

/**
 * The user's consent as the collectors and sessions read it.
 */
class ConsentManager
