/*
 * Flushes an AppState's queued changes in one preferences edit. First every edit action writes
 * itself, then the pending entries are put according to their runtime type, and then the pending
 * removals are removed. After that the edit is applied.
 */
package app.core

/**
 * Writes all pending changes of an [AppState] to its preferences in a single edit.
 */
class PreferencesWriter(private val store: AppState) : (Boolean) -> Unit {
    override fun invoke(bool: Boolean) {
        with(store.preferences.edit()) {
            store.editActions.values.forEach {
                it.write(this)
            }

            store.pendingEntries.forEach {
                // Entries whose value is not one of these five types are not written.
                when (val entryValue = it.value) {
                    is String -> putString(it.key, entryValue)
                    is Int -> putInt(it.key, entryValue)
                    is Long -> putLong(it.key, entryValue)
                    is Boolean -> putBoolean(it.key, entryValue)
                    is Float -> putFloat(it.key, entryValue)
                }
            }

            store.pendingRemovals.forEach {
                remove(it)
            }

            apply()
            // Only the pending entries and removals are cleared; the edit actions stay and are
            // written again on every later call.
            store.pendingEntries.clear()
            store.pendingRemovals.clear()
        }
    }
}
