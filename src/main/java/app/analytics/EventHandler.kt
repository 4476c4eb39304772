package app.analytics

/**
 * The session scope's event handler, built on the session's lifecycle source.
 */
class EventHandler(val sessionManager: SessionManager)
