package co.brimevio.plus.analytics.session

/**
 * An activity seen in the user's session: when it was first and last started, how long it was
 * shown, the notification message it was opened from, and its fragments by container id.
 */
data class SessionActivity(
    val name: String,
    var startTime: Long,
    val originalStartTime: Long,
    var duration: Long,
    val fragmentFlows: MutableMap<String, MutableList<SessionFragment>> = mutableMapOf(),
    val source: String? = null
)
