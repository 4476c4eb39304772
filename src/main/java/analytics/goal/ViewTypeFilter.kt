package analytics.goal

import analytics.reach.ViewType
import android.view.View
import io.reactivex.functions.Predicate

/**
 * Lets through only views whose class is one of the [ViewType] types
 */
internal object ViewTypeFilter : Predicate<Any> {

    override fun test(o: Any): Boolean {
        val view = o as View
        // isAssignableFrom also admits subclasses of each goal view type.
        return ViewType.values().any { it.type.java.isAssignableFrom(view.javaClass) }
    }
}
