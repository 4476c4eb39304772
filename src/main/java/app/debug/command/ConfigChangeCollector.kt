package app.debug.command

import io.reactivex.functions.Consumer

/**
 * This consumer collects all [BrimevioConfig.ConfigChange] objects and stores them in [store] to be
 * persisted later
 */
class ConfigChangeCollector<T>(val store: BrimevioConfig) : Consumer<T> {
    /**
     * The cast fails with ClassCastException for anything that is not a ConfigChange.
     */
    override fun accept(t: T) {
        store.changes.add(t as BrimevioConfig.ConfigChange)
    }
}
