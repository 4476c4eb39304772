/*
 * Builds a new ActivityReachGoalJsonAdapter from the given Moshi instance on each call, usable as
 * a plain function.
 */
package analytics.goal

import co.brimevio.plus.analytics.goal.ActivityReachGoalJsonAdapter
import com.squareup.moshi.Moshi

object ActivityReachAdapterFactory : (Moshi) -> ActivityReachGoalJsonAdapter {
    override fun invoke(moshi: Moshi): ActivityReachGoalJsonAdapter {
        return ActivityReachGoalJsonAdapter(moshi)
    }
}
