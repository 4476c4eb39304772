/*
 * Adds polymorphic goal handling to a Moshi builder: a RuntimeJsonAdapterFactory for DefinedGoal,
 * keyed on "goal_type", gets three subtypes, each with a ReachType label, a goal class and an
 * adapter factory.
 */
package app.analytics

import analytics.goal.ActivityReachAdapterFactory
import analytics.goal.ButtonClickGoalAdapterFactory
import analytics.goal.DefinedGoal
import analytics.goal.FragmentReachAdapterFactory
import analytics.reach.ReachType
import co.brimevio.plus.analytics.goal.ActivityReachGoal
import co.brimevio.plus.analytics.goal.ButtonClickGoal
import co.brimevio.plus.analytics.goal.FragmentReachGoal
import co.brimevio.plus.utils.moshi.RuntimeJsonAdapterFactory
import com.squareup.moshi.Moshi

object GoalTypeConfigurer : (Moshi.Builder) -> Unit
{
    override fun invoke(builder: Moshi.Builder)
    {
        val factory = RuntimeJsonAdapterFactory(DefinedGoal::class.java, "goal_type")
        // Labels come from ReachType.toString(), so changing that string changes which label
        // selects each goal class.
        factory.registerSubtype(ReachType.ACTIVITY_REACH.toString(), ActivityReachGoal::class.java, ActivityReachAdapterFactory)
        factory.registerSubtype(ReachType.FRAGMENT_REACH.toString(), FragmentReachGoal::class.java, FragmentReachAdapterFactory)
        factory.registerSubtype(ReachType.BUTTON_CLICK.toString(), ButtonClickGoal::class.java, ButtonClickGoalAdapterFactory)
        builder.add(factory)
    }
}
