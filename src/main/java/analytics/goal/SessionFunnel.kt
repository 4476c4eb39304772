package analytics.goal

/**
 * The session's funnels: the activities reached in order, and per fragment container the
 * fragments reached in the current activity.
 */
object SessionFunnel {
    /**
     * Process-wide, and as a var the whole list can be swapped as well as changed.
     */
    var activityFunnel: MutableList<String> = mutableListOf()
    var fragmentFunnel: MutableMap<String, MutableList<String>> = mutableMapOf()
}
