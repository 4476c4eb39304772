package app.core

import io.reactivex.subjects.PublishSubject

/**
 * Holds the debounce subjects and the pending values per key.
 */
internal object DebounceCaches {
    /**
     * Keyed by task key; entries live from first call until the debounce fires.
     */
    internal val subjects = mutableMapOf<String, PublishSubject<Boolean>>()
    internal val pendingValues = mutableMapOf<String, MutableList<Any>>()
}
