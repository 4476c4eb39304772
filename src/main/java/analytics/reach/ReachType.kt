/*
 * Kinds of reach goal, mapped to snake_case names in JSON.
 */
package analytics.reach

import com.squareup.moshi.Json
import java.util.Locale

enum class ReachType {
    @Json(name = "activity_reach")
    ACTIVITY_REACH,

    @Json(name = "fragment_reach")
    FRAGMENT_REACH,

    @Json(name = "button_click")
    BUTTON_CLICK;

    /**
     * Lowercases the constant name, so ACTIVITY_REACH prints "activity_reach", matching its JSON
     * name.
     */
    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
