package analytics.goal

import co.brimevio.plus.analytics.goal.GoalMessageFragmentInfo
import app.core.AppInfo

class GoalFragmentInfoResolver internal constructor(applicationInfoHelper: AppInfo) {
  /**
   * Read once at construction; if null, every fragment name lookup returns null.
   */
  private val appVersionCode: Long? = applicationInfoHelper.getApplicationVersionCode()

  /**
   * Returns the name of the fragment in this [GoalMessageFragmentInfo] for the current app version.
   */
  fun fragmentNameFor(goalMessageFragmentInfo: GoalMessageFragmentInfo): String? {
    // Names are keyed by app version code, so a version with no entry yields null.
    return appVersionCode?.let { goalMessageFragmentInfo.obfuscatedNames[it] }
  }
}
