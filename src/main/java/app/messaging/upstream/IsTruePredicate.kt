/*
 * Passes only elements that are Boolean true; any other type throws on the cast.
 */
package app.messaging.upstream

import io.reactivex.functions.Predicate

internal object IsTruePredicate : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return t as Boolean
    }

}
