package app.debug.command

/**
 * The parameters of a debug command, in the order they were sent.
 */
class ParamsWrapper(val params: List<Any?>) : CommandParams
