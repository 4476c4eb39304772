package com.miterel.myapplication.home;

import static com.miterel.myapplication.Screens.answering;
import static com.miterel.myapplication.Screens.click;
import static com.miterel.myapplication.Screens.next;
import static com.miterel.myapplication.Screens.row;
import static com.miterel.myapplication.Screens.start;
import static com.miterel.myapplication.Screens.started;
import static com.miterel.myapplication.Screens.url;
import static com.miterel.myapplication.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;
import com.miterel.myapplication.R;
import com.miterel.myapplication.Screens;
import com.miterel.myapplication.auth.Login_Activity;
import com.miterel.myapplication.auth.Verify_Activity;
import com.miterel.myapplication.consulting.Consulting_Activity;
import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;
import com.miterel.myapplication.intro.One_Page_Activity;
import com.miterel.myapplication.intro.Splash_Activity;
import com.miterel.myapplication.judicialcalculations.Judicial_calculations;
import com.miterel.myapplication.policy.Policy_Activity;
import com.miterel.myapplication.redirect.Redirect_Activity;
import com.miterel.myapplication.reform.Reform_Activity;
import com.miterel.myapplication.search.Search_Activity;
import com.miterel.myapplication.torderio.Torderio_Activity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import app.session.SessionManager;
import privacy.login.PrivacyLoginSheet;

/** The program's start from the launcher (intro, login, code, splash) and the main screen with its home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    @Rule
    public Screens screens = new Screens();

    @After
    public void endSession() {
        // SessionManager.token is static and outlives a test. Clearing it keeps one test's session
        // out of the next.
        SessionManager.token = null;
    }

    /** Starts the activity that the manifest names as the launcher, as the device's home screen does. */
    private static One_Page_Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher must be One_Page_Activity, because every flow here starts from
        // it.
        assertEquals(One_Page_Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(One_Page_Activity.class, intent).setup().get();
    }

    private static Login_Activity login() {
        One_Page_Activity intro = launch();
        click(intro, R.id.btn);
        // The intro finishes once it starts login, so back from login does not return to it.
        assertTrue(intro.isFinishing());
        return next(intro, Login_Activity.class);
    }

    @Test
    public void introShowsOnFirstLaunchOnly() {
        One_Page_Activity first = launch();
        // Only on the first launch does the intro show its start button and stay open.
        assertEquals(View.VISIBLE, first.startButton.getVisibility());
        assertFalse(first.isFinishing());

        One_Page_Activity second = launch();
        // On a later launch the intro finishes before its layout is set, so startButton is never
        // bound.
        assertNull(second.startButton);
        assertTrue(second.isFinishing());
        assertEquals(Login_Activity.class.getName(), started(second).getComponent().getClassName());
    }

    @Test
    public void loginSendsThePhoneAndTheRightCodeOpensHome() {
        Login_Activity login = login();
        login.phoneInput.setText("09120000000");
        // The terms checkbox must be ticked, or the phone is never sent.
        click(login, R.id.checkbox);
        login.loginButton.performClick();
        // The progress bar shows at once, before the request is answered.
        assertEquals(View.VISIBLE, login.progressBar.getVisibility());
        waitUntil(login::isFinishing);
        Verify_Activity verify = next(login, Verify_Activity.class);
        assertNotNull(verify.token);

        // The code plus "1" never equals the code. A wrong code clears the input and keeps the
        // screen open.
        verify.otpView.setText(verify.code + "1");
        click(verify, R.id.btn_verify_auth);
        assertEquals("کد صحیح نمی باشد", ShadowToast.getTextOfLatestToast());
        assertEquals("", verify.otpView.getText().toString());
        assertFalse(verify.isFinishing());

        verify.otpView.setText(verify.code);
        click(verify, R.id.btn_verify_auth);
        assertEquals(verify.token, SessionManager.token);
        // The token is kept both in SessionManager and under "token" in the "user_info"
        // preferences, which is where aStoredTokenSkipsLogin puts it.
        assertEquals(verify.token, verify.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("token", null));
        Splash_Activity splash = next(verify, Splash_Activity.class);
        // The splash finishes after starting the main screen.
        assertTrue(splash.isFinishing());
        HomeMain_Activity home = next(splash, HomeMain_Activity.class);
        assertTrue(home.homeFragment.isVisible());
    }

    @Test
    public void loginAsksForThePhoneAndTheTerms() {
        Login_Activity login = login();
        click(login, R.id.btn_login_auth);
        // An empty phone sets an error on the field. No toast is shown and no request is sent.
        assertEquals("شماره خود را وارد کنید", login.phoneInput.getError().toString());

        login.phoneInput.setText("09120000000");
        click(login, R.id.btn_login_auth);
        assertEquals("لطفا قوانین را مطالعه و تایید نمایید", ShadowToast.getTextOfLatestToast());
        // Without the terms ticked, no request starts, so the progress bar stays hidden.
        assertEquals(View.GONE, login.progressBar.getVisibility());

        click(login, R.id.txt_privacy);
        shadowOf(Looper.getMainLooper()).idle();
        // The privacy sheet is the only fragment on the login screen, which is why index 0 is
        // used.
        PrivacyLoginSheet sheet = (PrivacyLoginSheet) login.getSupportFragmentManager().getFragments().get(0);
        sheet.requireView().findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet's button dismisses it, leaving no fragments.
        assertTrue(login.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void failedRegisterGivesTheFormBack() throws IOException {
        Login_Activity login = login();
        // With the backend stopped, the send fails, and the form is given back with a toast.
        screens.backend.stop();
        login.phoneInput.setText("09120000000");
        click(login, R.id.checkbox);
        click(login, R.id.btn_login_auth);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.GONE, login.progressBar.getVisibility());
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());
        assertFalse(login.isFinishing());

        // a server that answers without registering the phone gives the form back too
        sendAnswered(login, 200, "{\"isRegister\":false}");
        // An answer with "isRegister" false is treated as a failure, not as a step to the code
        // screen.
        assertEquals("مجددا تلاش کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.progressBar.getVisibility());
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());
        assertFalse(login.isFinishing());

        // a server error carries no message of its own
        sendAnswered(login, 500, "");
        assertEquals("خطا در ارتباط با سرور", ShadowToast.getTextOfLatestToast());
    }

    /** Sends the login form to a server that answers with the status and body, until the form comes back. */
    private static void sendAnswered(Login_Activity login, int status, String body) throws IOException {
        HttpServer server = answering(status, body, new AtomicInteger());
        // Login requests go to the server named by "api.base.url".
        System.setProperty("api.base.url", url(server));
        // checked before the main looper runs, as the reply may be waiting there already
        login.findViewById(R.id.btn_login_auth).performClick();
        assertEquals(View.VISIBLE, login.progressBar.getVisibility());
        waitUntil(() -> login.loginButton.getVisibility() == View.VISIBLE);
        // stop(0) closes the server at once, so the next call can start another.
        server.stop(0);
    }

    @Test
    public void aStoredTokenSkipsLogin() {
        Context app = RuntimeEnvironment.getApplication();
        // apply() updates the in-memory preferences at once, so launch() below already reads these
        // values.
        app.getSharedPreferences("intro", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("token", "token-1").apply();
        One_Page_Activity intro = launch();
        Login_Activity login = next(intro, Login_Activity.class);
        assertTrue(login.isFinishing());
        // Login finishes before its layout is set, so phoneInput stays null.
        assertNull(login.phoneInput);
        assertEquals("token-1", SessionManager.token);
        assertEquals(Splash_Activity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void homeTabShowsTheBannersAndTheirDots() {
        Fragment_Home tab = start(HomeMain_Activity.class).homeFragment;
        // sliderAdapter is only set once the banners have loaded.
        waitUntil(() -> tab.sliderAdapter != null);
        assertEquals(View.GONE, tab.loadingView.getVisibility());
        assertEquals(3, tab.indicatorLayout.getChildCount());
        assertEquals(R.drawable.shape_indicator_active, dot(tab, 0));
        // With smoothScroll false, the page changes at once, and the dots update on the next idle.
        tab.sliderPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.shape_inidicator_inactive, dot(tab, 0));
        assertEquals(R.drawable.shape_indicator_active, dot(tab, 2));

        // The pager's first child is the RecyclerView holding the pages. Row 2 is the third
        // banner, whose link is pages/3.
        row((RecyclerView) tab.sliderPager.getChildAt(0), 2).performClick();
        // getNextStartedActivity takes the intent off the queue, so each one is read once.
        Intent banner = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(Redirect_Activity.class.getName(), banner.getComponent().getClassName());
        assertEquals("https://app.example/pages/3", banner.getStringExtra("webview"));
    }

    private static int dot(Fragment_Home tab, int i) {
        return shadowOf(((android.widget.ImageView) tab.indicatorLayout.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void failedBannerLoadHidesTheLoading() {
        screens.backend.stop();
        Fragment_Home tab = start(HomeMain_Activity.class).homeFragment;
        waitUntil(() -> tab.loadingView.getVisibility() == View.GONE);
        // A failed load adds no dots.
        assertEquals(0, tab.indicatorLayout.getChildCount());
    }

    @Test
    public void homeTilesOpenTheirScreensAndPages() {
        HomeMain_Activity home = start(HomeMain_Activity.class);
        View tab = home.homeFragment.requireView();
        int[] tiles = {R.id.rltv_diyaeh_main, R.id.rltv_reform, R.id.rltv_consulting, R.id.crd_Judicial_calculations};
        Class<?>[] screens = {Torderio_Activity.class, Reform_Activity.class, Consulting_Activity.class, Judicial_calculations.class};
        for (int i = 0; i < tiles.length; i++) {
            tab.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), started(home).getComponent().getClassName());
        }
        tab.findViewById(R.id.rltv_family).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Unlike the drawer home, this home's family tile opens the page as ACTION_VIEW data.
        assertEquals(home.getString(R.string.family), page.getDataString());

        tab.findViewById(R.id.rltv_Judge).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        // The Judge tile first asks for READ_EXTERNAL_STORAGE with request code 1001. Only after
        // the permission is granted does it open Policy_Activity.
        assertEquals(1001, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tab.findViewById(R.id.rltv_Judge).performClick();
        assertEquals(Policy_Activity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void bottomBarSwitchesTabsAndBackLeavesFromHome() {
        HomeMain_Activity home = start(HomeMain_Activity.class);
        BottomNavigationView bar = home.findViewById(R.id.bottom_navigation);
        int[] pages = {R.id.page_consulting, R.id.page_news, R.id.page_profile};
        for (int page : pages) {
            bar.setSelectedItemId(page);
            shadowOf(Looper.getMainLooper()).idle();
            // currentFragment follows the selected tab.
            assertTrue(home.currentFragment.isVisible());
            assertFalse(home.homeFragment.isVisible());
        }
        assertTrue(home.profileFragment.isVisible());

        // Back from another tab returns to the home tab instead of leaving.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.page_home, bar.getSelectedItemId());
        assertTrue(home.homeFragment.isVisible());
        assertFalse(home.profileFragment.isVisible());

        click(home, R.id.img_search_);
        assertEquals(Search_Activity.class.getName(), started(home).getComponent().getClassName());

        // Back on the home tab opens exitDialog. Cancel dismisses it and keeps the screen, and ok
        // finishes it.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        home.exitDialog.requireView().findViewById(R.id.txt_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.exitDialog.isAdded());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        home.exitDialog.requireView().findViewById(R.id.txt_ok).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void recreatedMainScreenKeepsOneSetOfTabsAndItsShownTab() {
        ActivityController<HomeMain_Activity> screen = Robolectric.buildActivity(HomeMain_Activity.class).setup();
        screen.get().bottomNavigation.setSelectedItemId(R.id.page_news);
        shadowOf(Looper.getMainLooper()).idle();
        HomeMain_Activity home = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation, farm_container holds exactly the four tab fragments, not a second set.
        assertEquals(4, home.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab.getId() == R.id.farm_container).count());
        assertTrue(home.newsFragment.isVisible());

        // The restored screen still sends back to the home tab first.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.homeFragment.isVisible());
        assertFalse(home.newsFragment.isVisible());
    }
}
