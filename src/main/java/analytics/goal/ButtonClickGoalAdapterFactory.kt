/*
 * Creates a new ButtonClickGoalJsonAdapter on the given Moshi instance each time it is invoked.
 */
package analytics.goal

import co.brimevio.plus.analytics.goal.ButtonClickGoalJsonAdapter
import com.squareup.moshi.Moshi

internal object ButtonClickGoalAdapterFactory : Function1<Moshi, ButtonClickGoalJsonAdapter> {
  override fun invoke(moshi: Moshi): ButtonClickGoalJsonAdapter {
    return ButtonClickGoalJsonAdapter(moshi)
  }
}
