package app.debug.command

import android.content.Context
import android.content.SharedPreferences
import app.factory.AppSchedulers
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.moshi.Types
import io.reactivex.Observable
import utils.rx.subscribeSafely
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The SDK's runtime config store. Values are kept as strings; a change is readable at once from
 * [pending] and is written to the preferences with the other changes of the same moment.
 */
class BrimevioConfig(context: Context, val moshi: MoshiProvider) {
    val preferences: SharedPreferences = context.getSharedPreferences("brimevio_config", Context.MODE_PRIVATE)

    /**
     * Changes not yet persisted, collected on the computation thread.
     */
    val changes = mutableListOf<ConfigChange>()

    /**
     * Values set but not yet persisted; REMOVED stands for a removed key.
     */
    val pending: MutableMap<String, String?> = ConcurrentHashMap()

    private val changeRelay = PublishRelay.create<ConfigChange>()

    init {
        changeRelay.observeOn(AppSchedulers.computationScheduler)
            .doOnNext(ConfigChangeCollector(this))
            .debounce(PERSIST_DELAY_MILLIS, TimeUnit.MILLISECONDS, AppSchedulers.computationScheduler)
            .subscribeSafely(ConfigChangesApplier(this), null, "Config")
    }

    /**
     * type 0 stores value under key, type 1 removes key.
     */
    class ConfigChange(val type: Int, val key: String, val value: String?)

    operator fun set(key: String, value: String?) {
        if (value == null) return remove(key)
        pending[key] = value
        changeRelay.accept(ConfigChange(0, key, value))
    }

    /**
     * The key's value now and after each change of it.
     */
    fun observeBoolean(key: String, default: Boolean): Observable<Boolean> =
        changeRelay.filter { it.key == key }.map { getBoolean(key, default) }
            .startWith(getBoolean(key, default)).distinctUntilChanged()

    fun remove(key: String) {
        pending[key] = REMOVED
        changeRelay.accept(ConfigChange(1, key, null))
    }

    private fun read(key: String): String? =
        if (pending.containsKey(key)) pending[key].takeIf { it !== REMOVED } else preferences.getString(key, null)

    fun getString(key: String, default: String): String = read(key) ?: default
    fun getInt(key: String, default: Int): Int = read(key)?.toIntOrNull() ?: default
    fun getInteger(key: String, default: Int?): Int? = read(key)?.toIntOrNull() ?: default
    fun getLong(key: String, default: Long): Long = read(key)?.toLongOrNull() ?: default
    fun getBoolean(key: String, default: Boolean): Boolean = read(key)?.toBooleanStrictOrNull() ?: default

    fun getStringSet(key: String, default: Set<String>): Set<String> =
        read(key)?.let { stringSetAdapter.fromJson(it) } ?: default

    fun <E : Enum<E>> getEnum(key: String, type: Class<E>, default: E?): E? =
        read(key)?.let { name -> type.enumConstants?.firstOrNull { it.name == name } } ?: default

    /**
     * The size, in message JSON characters, at which buffered upstream messages make a full
     * parcel.
     */
    val maxParcelSize: Int get() = getInt("max_parcel_size", 4000)

    fun putString(key: String, value: String) = set(key, value)
    fun putInt(key: String, value: Int) = set(key, value.toString())
    fun putLong(key: String, value: Long) = set(key, value.toString())
    fun putBoolean(key: String, value: Boolean) = set(key, value.toString())
    fun putStringSet(key: String, value: Set<String>) = set(key, stringSetAdapter.toJson(value))
    fun <E : Enum<E>> putEnum(key: String, type: Class<E>, value: E) = set(key, value.name)

    private val stringSetAdapter by lazy {
        moshi.adapterForType<Set<String>>(Types.newParameterizedType(Set::class.java, String::class.java))
    }

    private companion object {
        const val PERSIST_DELAY_MILLIS = 200L

        /**
         * Stands in pending for a removed key (ConcurrentHashMap takes no null value).
         */
        val REMOVED = String()
    }
}
