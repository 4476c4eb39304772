/*
 * Maps JSON view type names to Android view classes; ViewTypeMatcher also accepts subclasses of
 * these.
 */
package analytics.reach

import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.squareup.moshi.Json
import kotlin.reflect.KClass

enum class ViewType(val type: KClass<out View>) {
    @Json(name = "text")
    TEXT_VIEW(TextView::class),

    @Json(name = "switch")
    SWITCH(Switch::class)
}
