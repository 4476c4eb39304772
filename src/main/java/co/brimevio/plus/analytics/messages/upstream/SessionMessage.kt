package co.brimevio.plus.analytics.messages.upstream

import app.messaging2.AbstractUpstreamMessage
import app.session.fragment.SessionFragmentMapper
import co.brimevio.plus.analytics.session.SessionActivity
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.Completable

/**
 * A finished user session: its id and the activities it went through, each with its fragment
 * trees.
 */
class SessionMessage(val sessionId: String, val activities: List<SessionActivity>) : AbstractUpstreamMessage(TYPE_ID) {

    override fun createCompletable(): Completable = Completable.complete()

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        // "start_time" is the first start, not the latest. A null source is dropped for each
        // activity.
        writer.jsonValue(mapOf("session_id" to sessionId, "activities" to activities.map { activity ->
            mapOf("name" to activity.name, "start_time" to activity.originalStartTime,
                "duration" to activity.duration, "source" to activity.source,
                "fragments" to activity.fragmentFlows.mapValues { (_, list) ->
                    SessionFragmentMapper.toMessageWrappers(list).map { it.toJsonValue() }
                }).filterValues { it != null }
        }))
    }

    companion object {
        const val TYPE_ID = 11
    }
}
