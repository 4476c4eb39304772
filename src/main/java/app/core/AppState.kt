package app.core

import android.content.Context
import android.content.SharedPreferences
import app.debug.command.MoshiProvider
import app.factory.AppSchedulers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import io.reactivex.subjects.PublishSubject
import utils.rx.subscribeSafely
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The SDK's storage. Reads see a value as soon as it is set; writes reach the preferences in one
 * batch through [PreferencesWriter] once no new write arrives for a moment.
 */
class AppState(context: Context, val moshiProvider: MoshiProvider) {
    val preferences: SharedPreferences = context.getSharedPreferences("brimevio_store", Context.MODE_PRIVATE)

    /**
     * Writes whole stored maps, one action per map name.
     */
    interface EditAction {
        fun write(editor: SharedPreferences.Editor)
    }

    val editActions = mutableMapOf<String, EditAction>()
    val pendingEntries = mutableMapOf<String, Any?>()
    val pendingRemovals = mutableSetOf<String>()

    private val saveSubject = PublishSubject.create<Boolean>()
    private val writer = PreferencesWriter(this)

    init {
        saveSubject.observeOn(AppSchedulers.computationScheduler)
            .debounce(SAVE_DELAY_MILLIS, TimeUnit.MILLISECONDS, AppSchedulers.computationScheduler)
            .subscribeSafely({ synchronized(this) { writer(it) } }, null, "Storage")
    }

    @Synchronized
    fun put(key: String, value: Any?) {
        pendingRemovals.remove(key)
        pendingEntries[key] = value
        saveSubject.onNext(true)
    }

    @Synchronized
    fun remove(key: String) {
        pendingEntries.remove(key)
        pendingRemovals.add(key)
        saveSubject.onNext(true)
    }

    @Synchronized
    private fun read(key: String): Any? = when {
        pendingRemovals.contains(key) -> null
        pendingEntries.containsKey(key) -> pendingEntries[key]
        else -> preferences.all[key]
    }

    /**
     * A stored string property, default until one is set.
     */
    inner class StringValue(private val key: String, private val default: String) : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String = read(key) as? String ?: default
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) = put(key, value)
    }

    fun storedBoolean(key: String, default: Boolean): ReadWriteProperty<Any?, Boolean> =
        object : ReadWriteProperty<Any?, Boolean> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = read(key) as? Boolean ?: default
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = put(key, value)
        }

    /**
     * A map kept under name whose entries are dropped expiry after they were put.
     */
    fun <T> createStoredMap(name: String, type: Class<T>, adapter: JsonAdapter<T>, expiry: TimeSpan): ExpiringMap<T> =
        StoredMap(name, adapter, expiry)

    fun <T> createCustomStoredMap(name: String, type: Class<T>, adapter: JsonAdapter<T>, expiry: TimeSpan): ExpiringMap<T> =
        createStoredMap(name, type, adapter, expiry)

    /**
     * Keeps its values as one JSON object under name and their expiry times under name_expiry.
     */
    private inner class StoredMap<T>(
        private val name: String,
        private val adapter: JsonAdapter<T>,
        private val expiry: TimeSpan,
        private val stored: MutableMap<String, T> = mutableMapOf()
    ) : ExpiringMap<T>, MutableMap<String, T> by stored {
        private val timeAdapter = TimeMapTypeProvider(this@AppState)()
        private val mapAdapter: JsonAdapter<Map<String, Any?>> =
            moshiProvider.adapterForType(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
        private val expiryTimes = mutableMapOf<String, Long>()

        init {
            preferences.getString("${name}_expiry", null)?.let { expiryTimes.putAll(timeAdapter.fromJson(it) ?: emptyMap()) }
            preferences.getString(name, null)?.let { json ->
                mapAdapter.fromJson(json)?.forEach { (key, value) -> adapter.fromJsonValue(value)?.let { stored[key] = it } }
            }
            dropExpired()
        }

        private fun dropExpired() {
            val now = System.currentTimeMillis()
            expiryTimes.filterValues { it <= now }.keys.forEach {
                expiryTimes.remove(it)
                stored.remove(it)
            }
        }

        override fun get(key: String): T? {
            dropExpired()
            return stored[key]
        }

        override fun put(key: String, value: T): T? = putExpiring(key, value, expiry)

        override fun putExpiring(key: String, value: T, timeSpan: TimeSpan): T? {
            dropExpired()
            expiryTimes[key] = System.currentTimeMillis() + timeSpan.millis
            return stored.put(key, value).also { save() }
        }

        override fun remove(key: String): T? {
            expiryTimes.remove(key)
            return stored.remove(key).also { save() }
        }

        private fun save() {
            val json = mapAdapter.toJson(stored.mapValues { adapter.toJsonValue(it.value) })
            val times = timeAdapter.toJson(expiryTimes.toMap())
            synchronized(this@AppState) {
                editActions[name] = object : EditAction {
                    override fun write(editor: SharedPreferences.Editor) {
                        editor.putString(name, json).putString("${name}_expiry", times)
                    }
                }
                saveSubject.onNext(true)
            }
        }
    }

    private companion object {
        const val SAVE_DELAY_MILLIS = 200L
    }
}
