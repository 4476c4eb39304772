package com.miterel.myapplication.home;

import static com.miterel.myapplication.Screens.started;
import static com.miterel.myapplication.Screens.click;
import static com.miterel.myapplication.Screens.start;
import static com.miterel.myapplication.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.miterel.myapplication.Home_Activity;
import com.miterel.myapplication.MainActivity;
import com.miterel.myapplication.MainActivity2;
import com.miterel.myapplication.R;
import com.miterel.myapplication.Screens;
import com.miterel.myapplication.fragment.fragmentConsulting.Fragment_Consulting;
import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;
import com.miterel.myapplication.fragment.newsFragment.Fragment_News;
import com.miterel.myapplication.fragment.profileFragment.Fragment_Profile;
import com.miterel.myapplication.redirect.Redirect_Activity;
import com.miterel.myapplication.support.Support_Activity;
import com.miterel.myapplication.torderio.Torderio_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The homes that nothing in the app starts: the drawer home, the two-tab home and the navigation-graph home. */
@RunWith(RobolectricTestRunner.class)
public class OtherHomesTest {

    @Rule
    public Screens screens = new Screens();

    /** Draws the screen's frames (the host draws none by itself) until the condition holds, as a sliding drawer needs. */
    private static void drawUntil(Activity screen, BooleanSupplier condition) {
        // The bitmap size only needs to be non-zero. The drawn pixels are thrown away.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            screen.getWindow().getDecorView().draw(canvas);
            return condition.getAsBoolean();
        });
    }

    @Test
    public void drawerHomeFillsTheSliderOpensTilesAndDrawerRowsAndExitsOnASecondBack() {
        MainActivity home = start(MainActivity.class);
        // Slider dots appear once the banners arrive. Three dots match three slider items.
        waitUntil(() -> home.indicatorLayout.getChildCount() == 3);
        assertEquals(3, home.sliderAdapter.getItemCount());

        click(home, R.id.rltv_family);
        Intent page = started(home);
        assertEquals(Redirect_Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(home.getString(R.string.family), page.getStringExtra("webview"));
        click(home, R.id.rltv_diyaeh_main);
        assertEquals(Torderio_Activity.class.getName(), started(home).getComponent().getClassName());

        click(home, R.id.img_nav);
        // The drawer slides open across frames, so isDrawerOpen only turns true after enough
        // draws.
        drawUntil(home, () -> home.drawerLayout.isDrawerOpen(Gravity.START));
        click(home, R.id.lnr_Support);
        assertEquals(Support_Activity.class.getName(), started(home).getComponent().getClassName());
        click(home, R.id.lnrShare);
        Intent share = started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.share_app), share.getStringExtra(Intent.EXTRA_TEXT));

        // With the drawer open, back closes it instead of leaving.
        home.onBackPressed();
        drawUntil(home, () -> !home.drawerLayout.isDrawerOpen(Gravity.START));
        home.onBackPressed();
        // The toast is posted to the main looper, so it is read after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("یک بار دیگر کلیک کنید", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // A back right after the warning finishes the screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void passThroughOpensTheMainScreen() {
        // MainActivity2 only passes through, starting HomeMain_Activity as it is created.
        Intent next = started(start(MainActivity2.class));
        assertEquals(HomeMain_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void twoTabHomeShowsHomeFirstAndSwitchesTabs() {
        // The controller is kept so the same activity can be recreated below.
        ActivityController<Home_Activity> screen = Robolectric.buildActivity(Home_Activity.class).setup();
        Home_Activity home = screen.get();
        // The tab fragments are added by transactions that run when the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.fragmentHome.isVisible());
        assertFalse(home.secondaryFragment.isVisible());

        // the second tab holds the title search and is labelled for it
        assertEquals("جستجو", home.bottomNavigation.getMenu().findItem(R.id.page_news).getTitle().toString());
        home.bottomNavigation.setSelectedItemId(R.id.page_news);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.secondaryFragment.isVisible());
        assertFalse(home.fragmentHome.isVisible());

        // recreated on the second tab, it keeps one of each tab and switches back from the one shown
        Home_Activity again = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation, farm_container holds exactly two fragments: the restored tabs are not
        // added a second time.
        assertEquals(2, again.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab.getId() == R.id.farm_container).count());
        assertTrue(again.secondaryFragment.isVisible());
        again.bottomNavigation.setSelectedItemId(R.id.page_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.fragmentHome.isVisible());
        assertFalse(again.secondaryFragment.isVisible());
    }

    /** The start fragment of the tab's graph, once its host is the one attached. */
    private static Fragment tab(Home_Main_New home, int index) {
        // Idling runs pending navigation transactions before the host is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager()
                .findFragmentByTag("bottomNavigation#" + index);
        assertFalse(host.isDetached());
        // The first child of the host is the start destination of its graph.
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
        // Leaving the first tab detaches its host rather than removing it.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("bottomNavigation#0").isDetached());

        // back from another tab returns to the first, and back there leaves
        home.onBackPressed();
        assertTrue(tab(home, 0) instanceof Fragment_Home);
        // The bar's selection follows the back navigation to the first tab.
        assertEquals(R.id.page_home, home.binding.bottomNav.getSelectedItemId());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
