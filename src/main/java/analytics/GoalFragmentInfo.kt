package analytics

import app.analytics.SessionFragmentInfo

/**
 * The fragment of a goal, with its obfuscated name resolved for the running app version.
 */
data class GoalFragmentInfo(
    val actualName: String,
    val obfuscatedName: String?,
    val fragmentId: String,
    val activityName: String
) {
    /**
     * Whether [fragment] is this goal's fragment: the same container id, and its actual or obfuscated name.
     */
    fun matches(fragment: SessionFragmentInfo): Boolean =
        fragmentId == fragment.fragmentId && (actualName == fragment.fragmentName || obfuscatedName == fragment.fragmentName)
}
