package co.brimevio.plus.analytics.session

/**
 * A fragment seen in the user's session: when it was first and last started, how long it was
 * shown, and the fragments inside it by container id.
 */
data class SessionFragment(
    val name: String,
    var startTime: Long,
    val originalStartTime: Long,
    var duration: Long,
    val fragmentFlows: MutableMap<String, MutableList<SessionFragment>> = mutableMapOf()
)
