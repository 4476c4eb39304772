package analytics.sessionflow

import app.analytics.SessionFragmentInfo
import app.analytics.SessionManager
import app.analytics.utils.SessionIdGenerator
import app.core.AppInfo
import app.core.AppState
import app.debug.command.BrimevioConfig
import app.injection.DeviceState
import app.messaging2.UpstreamMessenger
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.analytics.session.SessionActivity
import co.brimevio.plus.analytics.session.SessionFragment
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The user's session flow: the activities resumed in this session, each with its fragment trees,
 * kept in the SDK storage until the session ends.
 */
class EventStore(
    val sessionIdGenerator: SessionIdGenerator,
    val messenger: UpstreamMessenger,
    val config: BrimevioConfig,
    val brimevioLifecycle: BrimevioLifecycle,
    val taskScheduler: DeviceState,
    val sessionManager: SessionManager,
    val sessionIdStore: SessionIdStore,
    val appInfo: AppInfo,
    appState: AppState
) {
    val clock = Clock

    val activities = StoredActivities(appState)

    /**
     * Stores the session's id, until then only a default, so that it lasts as long as the stored
     * flow.
     */
    fun prepareSession(): Completable = Completable.fromAction { sessionIdStore.sessionId = sessionIdStore.sessionId }

    /**
     * Records a resumed fragment in the last activity's fragment trees: its start time is
     * refreshed if it already is the last one of its container, else it is added there.
     */
    fun updateFragmentFlow(fragment: SessionFragmentInfo): Completable = Completable.defer {
        val last = activities.lastOrNull()
        // A null last activity fails here too, since its null name never equals the fragment's
        // activity name.
        if (last?.name != fragment.activityName) {
            Completable.error(AnalyticsException("Invalid last activity",
                "Expected Activity" to fragment.activityName, "Last Activity In Session" to last?.name))
        } else if (!fragment.shouldBeAddedToSession) {
            // Fragments not meant for the session complete without touching storage.
            Completable.complete()
        } else {
            getFragmentSessionFlow(last.fragmentFlows, fragment).doOnSuccess { flows ->
                val list = flows.getOrPut(fragment.fragmentId) { mutableListOf() }
                val now = clock.now()
                // With list A, B: resuming B at 1000 only sets B's startTime to 1000. Resuming A
                // appends a new A (start, original start 1000, duration 0), giving A, B, A.
                if (list.lastOrNull()?.name == fragment.fragmentName) list.last().startTime = now
                else list.add(SessionFragment(fragment.fragmentName, now, now, 0L))
                // The change is inside an entry, not an add, so it must be stored explicitly.
                activities.persist()
            }.ignoreElement()
        }
    }

    /**
     * The fragment trees, by container id, that hold [fragment]: the activity's [flows] for a root
     * fragment, else those of its parent's entry.
     */
    fun getFragmentSessionFlow(flows: MutableMap<String, MutableList<SessionFragment>>, fragment: SessionFragmentInfo):
            Single<MutableMap<String, MutableList<SessionFragment>>> = Single.fromCallable { flowsOf(flows, fragment) }

    private fun flowsOf(flows: MutableMap<String, MutableList<SessionFragment>>, fragment: SessionFragmentInfo):
            MutableMap<String, MutableList<SessionFragment>> {
        // Recurses once per nesting level: for C in B in A, A's flows lead to B's, which hold C.
        // Each parent must be the last fragment of its container, or this throws.
        val parent = fragment.parent ?: return flows
        return flowsOf(flows, parent)[parent.fragmentId]?.lastOrNull()?.takeIf { it.name == parent.fragmentName }
            ?.fragmentFlows ?: throw AnalyticsException("Parent fragment is not in the sessionFlow",
                "Parent" to parent.fragmentName, "Fragment" to fragment.fragmentName)
    }

    /**
     * The wall clock, in epoch milliseconds.
     */
    object Clock {
        fun now(): Long = System.currentTimeMillis()
    }
}

/**
 * The session's activities, kept as JSON under "analytics_session_activities": adding and clearing
 * store the list, a change inside an entry is stored by [persist].
 */
class StoredActivities(appState: AppState, private val items: MutableList<SessionActivity> = mutableListOf()) :
    MutableList<SessionActivity> by items {
    /**
     * The default "[]" makes the first read an empty list.
     */
    private var stored by appState.StringValue("analytics_session_activities", "[]")
    private val adapter = appState.moshiProvider.adapterFor(Any::class.java)

    /**
     * Moshi reads untyped JSON numbers as Double, hence long(). A wrongly shaped entry throws from
     * the constructor.
     */
    init {
        (adapter.fromJson(stored) as List<*>).mapTo(items) { activityOf(it as Map<*, *>) }
    }

    /**
     * Only add(element) and clear() store the list; other MutableList changes reach items alone
     * and wait for persist().
     */
    override fun add(element: SessionActivity): Boolean = items.add(element).also { persist() }

    override fun clear() = items.clear().also { persist() }

    /**
     * Interface delegation does not forward toString, so it is forwarded here.
     */
    override fun toString() = items.toString()

    fun persist() {
        // The keys must match those read by activityOf and flowsOf.
        stored = adapter.toJson(items.map { mapOf("name" to it.name, "start_time" to it.startTime,
            "original_start_time" to it.originalStartTime, "duration" to it.duration,
            "fragments" to jsonOf(it.fragmentFlows), "source" to it.source) })
    }

    private fun jsonOf(flows: Map<String, List<SessionFragment>>): Map<String, Any?> = flows.mapValues { (_, list) ->
        list.map { mapOf("name" to it.name, "start_time" to it.startTime, "original_start_time" to it.originalStartTime,
            "duration" to it.duration, "fragments" to jsonOf(it.fragmentFlows)) }
    }

    /**
     * Only "source" may be missing; the other fields are cast without a null check.
     */
    private fun activityOf(json: Map<*, *>) = SessionActivity(json["name"] as String, long(json["start_time"]),
        long(json["original_start_time"]), long(json["duration"]), flowsOf(json["fragments"]), json["source"] as String?)

    private fun flowsOf(json: Any?): MutableMap<String, MutableList<SessionFragment>> =
        (json as Map<*, *>).entries.associateTo(mutableMapOf()) { (key, list) ->
            key as String to (list as List<*>).mapTo(mutableListOf()) {
                val fragment = it as Map<*, *>
                SessionFragment(fragment["name"] as String, long(fragment["start_time"]),
                    long(fragment["original_start_time"]), long(fragment["duration"]), flowsOf(fragment["fragments"]))
            }
        }

    /**
     * A missing number throws, since null is not a Number.
     */
    private fun long(json: Any?) = (json as Number).toLong()
}
