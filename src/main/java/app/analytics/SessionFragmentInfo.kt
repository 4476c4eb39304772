package app.analytics

import app.debug.command.ComponentLocator
import app.di.AppComponent

class SessionFragmentInfo(val fragmentName: String, val fragmentId: String, val activityName: String, val parent: SessionFragmentInfo?) {

    /**
     * Root fragments have depth 0; each parent level adds one.
     */
    val depth: Int = (parent?.depth ?: -1) + 1
    /**
     * Key joins activity, fragment id and every ancestor id, e.g. "Main_f2_f1_" for f2 under root
     * f1.
     */
    val key = "${activityName}_${fragmentId}_${buildPath()}"

    /**
     * The fragment's container, the key of its fragment funnel.
     */
    val containerId: String get() = fragmentId

    fun buildPath(): String {
        // Recurses to the root, leaving a trailing underscore when there is a parent.
        return if (parent == null) "" else "${parent.fragmentId}_${parent.buildPath()}"
    }

    // Added when flow tracking is on, within the depth limit and not listed as an exception,
    // or when tracking is off but the key is listed; without a config it is always added
    val shouldBeAddedToSession: Boolean by lazy {
        val config = ComponentLocator.get<AppComponent>(AppComponent::class.java)?.brimevioConfig
        if (config != null)
        {
            config.getBoolean("session_fragment_flow_enabled", true)
                    && depth < config.getInt("session_fragment_flow_depth_limit", 2)
                    && !config.getStringSet("session_fragment_flow_exception_list", setOf()).contains(key) ||
            !config.getBoolean("session_fragment_flow_enabled", true) &&
                    config.getStringSet("session_fragment_flow_exception_list", setOf()).contains(key)
        }
        else true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Parent is compared only through the key, which holds the ancestor ids.
        if (javaClass != other?.javaClass) return false

        other as SessionFragmentInfo

        if (fragmentName != other.fragmentName) return false
        if (fragmentId != other.fragmentId) return false
        if (activityName != other.activityName) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fragmentName.hashCode()
        result = 31 * result + fragmentId.hashCode()
        result = 31 * result + activityName.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }


}
