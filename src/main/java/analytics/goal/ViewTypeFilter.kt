package analytics.goal

import analytics.types.ViewGoalType
import android.view.View
import io.reactivex.functions.Predicate
import reflection.classes.javaClassOf

/**
 * Lets through only views whose class is one of the [ViewGoalType] types
 */
internal object ViewTypeFilter : Predicate<Any> {

    override fun test(o: Any): Boolean {
        val view = o as View
        // isAssignableFrom also admits subclasses of each goal view type.
        return ViewGoalType.values().any { javaClassOf(it.type).isAssignableFrom(view.javaClass) }
    }
}
