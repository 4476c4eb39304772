/*
 * Hosts bottom navigation with four tabs, each backed by its own `NavHostFragment` for one
 * navigation graph, and keeps only the selected tab's fragment attached. The NavController of the
 * visible tab is published through `navControllerLiveData`, which `onSupportNavigateUp` reads to
 * handle Up. `setupBottomNavigation` runs once per activity instance: from `onCreate` on a fresh
 * start, or from `onRestoreInstanceState` after a restore. Switching away from the first tab
 * pushes a back-stack entry named by the first tab's tag. A back-stack listener reselects the
 * first tab once that entry is popped, so Back from any other tab returns to the first tab.
 */
package com.miterel.myapplication.home

import android.os.Bundle
import android.util.SparseArray
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.home.binding.HomeActivityBinding
import app.navigation.obtainNavHostFragment
import com.miterel.myapplication.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

class Home_Main_New : AppCompatActivity() {
    var navControllerLiveData: LiveData<NavController>? = null
    lateinit var binding: HomeActivityBinding
    /**
     * Returns false until setup has published a controller, leaving Up to the default handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = navControllerLiveData?.value
                ?: return false
        return navController.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_main_new)
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_home_main_new);
        // On a restore, setup is deferred to `onRestoreInstanceState`, so the restored fragments
        // already exist when their tags are looked up.
        if (savedInstanceState == null) {
            setupBottomNavigation()
        }
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigation()
    }

    /**
     * Called on first creation and when restoring state.
     */
    fun setupBottomNavigation() {
        val bottomNavigationView = binding.bottomNav
        val navGraphIds = listOf(
                R.navigation.page_home,
                R.navigation.page_consulting,
                R.navigation.page_news,
                R.navigation.page_profile
        )
        // Setup the bottom navigation view with a list of navigation graphs
        val fragmentManager = supportFragmentManager
        val fragmentTags = SparseArray<String>()
        val liveData = MutableLiveData<NavController>()

        // Mutable holders captured by the listeners below; each listener updates or reads the same
        // shared value.
        val firstFragmentGraphId = Ref.IntRef()
        for ((index, graphId) in navGraphIds.withIndex()) {
            // The tag depends only on the index, so the deep-link loop below builds the same tags
            // and `obtainNavHostFragment` finds the same fragments.
            val fragmentTag = "bottomNavigation#$index"

            // Find or create the Navigation host fragment
            val navHostFragment = obtainNavHostFragment(
                    fragmentManager,
                    fragmentTag,
                    graphId,
                    R.id.nav_host_fragment
            )
            // The graph ID identifies the tab
            val graphId = navHostFragment.navController.graph.id
            if (index == 0) {
                firstFragmentGraphId.element = graphId
            }

            // Save the tag for this graph ID
            fragmentTags.put(graphId, fragmentTag)

            // Attach or detach nav host fragment depending on whether it's the selected item.
            if (bottomNavigationView.selectedItemId == graphId) {
                liveData.value = navHostFragment.navController
                val isFirstTab = index == 0
                fragmentManager.beginTransaction()
                        .attach(navHostFragment)
                        .apply {
                            if (isFirstTab) {
                                setPrimaryNavigationFragment(navHostFragment)
                            }
                        }
                        .commitNow()
            } else {
                fragmentManager.beginTransaction().detach(navHostFragment).commitNow()
            }
        }

        val currentTagFragment = Ref.ObjectRef<String>()
        // Looks up the tab that is selected now. This is null if no graph id matches the selected
        // item.
        currentTagFragment.element = fragmentTags[bottomNavigationView.selectedItemId]
        val firstFragmentTag = fragmentTags.get(firstFragmentGraphId.element)
        val isOnFirstFragment = Ref.BooleanRef()
        isOnFirstFragment.element = currentTagFragment.element == firstFragmentTag

        val listener =
                BottomNavigationView.OnNavigationItemSelectedListener { item ->
                    val newlySelectedItemTag = fragmentTags[item.itemId]
                    // Returning false for the tab that is already current leaves the selection
                    // unchanged.
                    if (currentTagFragment.element == newlySelectedItemTag) {
                        false
                    } else {
                        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                        // Each switch starts from the first tab; another tab goes over it on the back
                        // stack as the primary fragment, so back walks that tab's own stack and then
                        // returns to the first
                        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        // Switching to the first tab needs only the pop above, which undoes the
                        // transaction that replaced it and reattaches it.
                        if (newlySelectedItemTag != firstFragmentTag) {
                            val transaction = fragmentManager.beginTransaction()
                            fragmentManager.findFragmentByTag(firstFragmentTag)?.let { transaction.detach(it) }
                            transaction.attach(selectedFragment).setPrimaryNavigationFragment(selectedFragment)
                                    .addToBackStack(firstFragmentTag).commit()
                        }
                        currentTagFragment.element = newlySelectedItemTag
                        isOnFirstFragment.element = newlySelectedItemTag == firstFragmentTag
                        liveData.value = selectedFragment.navController
                        true
                    }
                }
        bottomNavigationView.setOnNavigationItemSelectedListener(listener)
        // Reselecting the current tab pops its own stack back to the graph's start destination,
        // keeping that destination.
        bottomNavigationView.setOnNavigationItemReselectedListener { item ->
            val newlySelectedItemTag = fragmentTags.get(item.itemId)
            val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
            val navController = selectedFragment.navController
            // Go back to the start destination of the reselected tab
            navController.popBackStack(navController.graph.startDestination, false)
        }

        // Select the tab whose graph handles the intent's deep link
        for ((index, graphId) in navGraphIds.withIndex()) {
            val ft = "bottomNavigation#$index"
            val nhf: NavHostFragment = obtainNavHostFragment(
                    fragmentManager,
                    ft,
                    graphId,
                    R.id.nav_host_fragment
            )
            // Each graph is offered the launch intent; when one handles it and its tab is not
            // selected, setting `selectedItemId` runs the selection listener and switches tabs.
            if (nhf.navController.handleDeepLink(intent) && bottomNavigationView.selectedItemId != nhf.navController.graph.id) bottomNavigationView.selectedItemId = nhf.navController.graph.id
        }

        // Return to the first tab once it has left the back stack
        fragmentManager.addOnBackStackChangedListener {
            // Example: on the news tab the back stack holds one entry named "bottomNavigation#0".
            // Pressing Back pops it, the search finds no such entry, and the first tab is selected
            // again.
            if (!isOnFirstFragment.element) {
                val firstTabOnBackStack = (0 until fragmentManager.backStackEntryCount).any {
                    fragmentManager.getBackStackEntryAt(it).name == firstFragmentTag
                }
                if (!firstTabOnBackStack) {
                    bottomNavigationView.selectedItemId = firstFragmentGraphId.element
                }
            }
            // If the visible controller has no current destination, it navigates to its graph id
            // so the tab shows its graph's start.
            liveData.value?.let { controller ->
                if (controller.currentDestination == null) {
                    controller.navigate(controller.graph.id)
                }
            }
        }
        // Published last, so `onSupportNavigateUp` sees a controller only after every listener is
        // installed.
        navControllerLiveData = liveData
    }
}
