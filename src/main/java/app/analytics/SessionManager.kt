package app.analytics

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxrelay2.PublishRelay

/**
 * The analytics lifecycle source: publishes the app's activity and fragment resumes and pauses,
 * and a value each time the app goes to the background (its last started activity stops).
 */
class SessionManager : Application.ActivityLifecycleCallbacks {
    val activityResumed: PublishRelay<Activity> = PublishRelay.create()
    val activityPaused: PublishRelay<Activity> = PublishRelay.create()
    val fragmentResumed: PublishRelay<Pair<SessionFragmentInfo, Fragment>> = PublishRelay.create()
    val fragmentPaused: PublishRelay<Pair<SessionFragmentInfo, Fragment>> = PublishRelay.create()
    val appInBackground: PublishRelay<Boolean> = PublishRelay.create()

    /**
     * Activities started minus stopped. Zero means the app is in the background.
     */
    private var startedActivities = 0

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = fragmentResumed.accept(fragmentInfo(f) to f)

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = fragmentPaused.accept(fragmentInfo(f) to f)
    }

    /**
     * The fragment's place in the session: its container's id name as fragment id, and its parents.
     */
    fun fragmentInfo(fragment: Fragment): SessionFragmentInfo {
        // A fragment without a container (id 0), or whose id has no entry name, falls back to the
        // number.
        val containerName = try {
            fragment.resources.getResourceEntryName(fragment.id)
        } catch (e: Resources.NotFoundException) {
            fragment.id.toString()
        }
        return SessionFragmentInfo(fragment.javaClass.simpleName, containerName,
                fragment.requireActivity().javaClass.simpleName, fragment.parentFragment?.let { fragmentInfo(it) })
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityResumed(activity: Activity) = activityResumed.accept(activity)

    override fun onActivityPaused(activity: Activity) = activityPaused.accept(activity)

    override fun onActivityStopped(activity: Activity) {
        // The guard stops the count from going negative on a stop whose start was never counted.
        // The relay fires once each time the count drops to zero.
        if (startedActivities > 0 && --startedActivities == 0) appInBackground.accept(true)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
