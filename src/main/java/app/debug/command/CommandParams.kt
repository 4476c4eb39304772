package app.debug.command

/**
 * Marker interface for the parameters passed to a [CommandHandler].
 */
interface CommandParams
