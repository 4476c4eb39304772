/*
 * Passes only real step errors, dropping the noError sentinel by equality.
 */
package app.notification

import io.reactivex.functions.Predicate

class NotErrorPredicate(private val handler: NotificationContext): Predicate<Exception> {
    override fun test(it: Exception): Boolean = it != handler.noError
}
