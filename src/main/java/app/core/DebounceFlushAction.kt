/*
 * Runs when a key's debounce window closes: it passes the values collected for that key (or an
 * empty list) to the task's callback. It then drops the key's subject and list and completes the
 * subject, so the next invoke starts a fresh window.
 */
package app.core

import io.reactivex.subjects.PublishSubject

internal class DebounceFlushAction(
    private val task: DebouncedCacheTask,
    private val subject: PublishSubject<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(bool: Boolean) {
        task.callback(DebounceCaches.pendingValues[task.key] ?: mutableListOf())
        DebounceCaches.subjects.remove(task.key)
        DebounceCaches.pendingValues.remove(task.key)
        subject.onComplete()
    }
}
