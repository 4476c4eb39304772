/*
 * Builds a new FragmentReachGoalJsonAdapter from the given Moshi instance on each call, usable as
 * a plain function.
 */
package analytics.goal

import co.brimevio.plus.analytics.goal.FragmentReachGoalJsonAdapter
import com.squareup.moshi.Moshi

object FragmentReachAdapterFactory : (Moshi) -> FragmentReachGoalJsonAdapter {
    override fun invoke(moshi: Moshi): FragmentReachGoalJsonAdapter {
        return FragmentReachGoalJsonAdapter(moshi)
    }
}
