package co.brimevio.plus.messages.downstream

/**
 * Asks the SDK to run the debug command commandId with params.
 */
class RunDebugCommandMessage(val commandId: String, val params: List<String> = emptyList())
