package analytics

/**
 * The fragment of a goal, with its obfuscated name resolved for the running app version.
 */
data class GoalFragmentInfo(
    val actualName: String,
    val obfuscatedName: String?,
    val fragmentId: String,
    val activityName: String
)
