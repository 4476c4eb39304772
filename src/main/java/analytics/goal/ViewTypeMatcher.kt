package analytics.goal

import analytics.reach.ViewType
import android.view.View
import io.reactivex.functions.Predicate

/**
 * Matches a view if it's a type mentioned in ViewType
 */
internal object ViewTypeMatcher : Predicate<View> {
    override fun test(t: View): Boolean {
        // Subclasses match too, since the check uses isAssignableFrom against each listed view
        // class.
        return ViewType.values().any { it.type.java.isAssignableFrom(t::class.java) }
    }
}
