package co.brimevio.plus.analytics.messages.upstream

import analytics.goal.GoalEvent
import analytics.reach.ReachType
import app.messaging2.AbstractUpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.Completable

/**
 * Reports goal [name] reached in session [sessionId], with its view values and the funnels as
 * they stood then.
 */
class GoalReachedMessage(
        val sessionId: String,
        val goalType: ReachType,
        val name: String,
        val viewGoals: Map<String, String?>,
        val viewGoalsList: List<GoalEvent>,
        activityFunnel: List<String>,
        fragmentFunnel: List<String>) : AbstractUpstreamMessage(TYPE_ID) {
    /**
     * The funnels are copied, so later changes to the caller's lists do not alter a message that
     * has not been sent yet.
     */
    val activityFunnel = activityFunnel.toList()
    val fragmentFunnel = fragmentFunnel.toList()

    override fun createCompletable(): Completable = Completable.complete()

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        // The goal type goes out as its toString(); null view values are written as JSON null.
        writer.jsonValue(mapOf("session_id" to sessionId, "goal_type" to goalType.toString(), "name" to name,
                "view_goals" to viewGoals, "activity_funnel" to activityFunnel, "fragment_funnel" to fragmentFunnel))
    }

    companion object {
        const val TYPE_ID = 10
    }
}
