/*
 * Gathers values per key and calls a callback once with all of them, after no new value has
 * arrived for the given delay. Each invoke signals the key's shared subject and adds this task's
 * value. The first invoke for a key creates the subject and list and subscribes a debounced
 * DebounceFlushAction. That action clears both when it fires.
 */
package app.core

import app.factory.AppSchedulers
import io.reactivex.subjects.PublishSubject
import utils.rx.subscribeSafely
import java.util.concurrent.TimeUnit

class DebouncedCacheTask constructor(
    internal val key: String,
    private val delay: Long,
    private val unit: TimeUnit,
    internal val callback: (MutableList<Any>) -> Unit,
    private val value: Any
) : () -> Unit {
    override fun invoke() {
        if (DebounceCaches.subjects.containsKey(key).not()) {
            val subject = PublishSubject.create<Boolean>()
            DebounceCaches.subjects[key] = subject
            DebounceCaches.pendingValues[key] = mutableListOf()
            // The flush action is bound to this first task, so its callback receives every value
            // queued under the key, including values from later tasks.
            subject
                .debounce(delay, unit, AppSchedulers.computationScheduler)
                .subscribeSafely(onNext = DebounceFlushAction(this, subject))
        }

        DebounceCaches.subjects[key]?.onNext(true)
        DebounceCaches.pendingValues[key]?.add(value)
    }
}
