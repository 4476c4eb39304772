package com.miterel.myapplication.home;

import static com.miterel.myapplication.Screens.start;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.miterel.myapplication.R;
import com.miterel.myapplication.Screens;
import com.miterel.myapplication.fragment.fragmentConsulting.Fragment_Consulting;
import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;
import com.miterel.myapplication.fragment.newsFragment.Fragment_News;
import com.miterel.myapplication.fragment.profileFragment.Fragment_Profile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The navigation-graph home, which nothing in the app starts. */
@RunWith(RobolectricTestRunner.class)
public class OtherHomesTest {

    @Rule
    public Screens screens = new Screens();

    /** The start fragment of the tab's graph, once its host is the one attached. */
    private static Fragment tab(Home_Main_New home, int index) {
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager()
                .findFragmentByTag("bottomNavigation#" + index);
        assertFalse(host.isDetached());
        return host.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void navigationHomeShowsEachTabsGraph() {
        Home_Main_New home = start(Home_Main_New.class);
        assertTrue(tab(home, 0) instanceof Fragment_Home);
        home.binding.bottomNav.setSelectedItemId(R.id.page_consulting);
        assertTrue(tab(home, 1) instanceof Fragment_Consulting);
        home.binding.bottomNav.setSelectedItemId(R.id.page_news);
        assertTrue(tab(home, 2) instanceof Fragment_News);
        home.binding.bottomNav.setSelectedItemId(R.id.page_profile);
        assertTrue(tab(home, 3) instanceof Fragment_Profile);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("bottomNavigation#0").isDetached());
    }
}
