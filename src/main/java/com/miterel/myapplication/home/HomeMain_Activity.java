/*
 * Hosts the main screen. Four tab fragments share one container and only one is visible at a time;
 * switching is driven by the bottom navigation bar through HomeNavigationListener. On first
 * creation all four are added with tags "1" to "4" and three are hidden. After recreation, the
 * restored instances are found by tag, and the visible one becomes currentFragment. Back on the
 * home tab opens an exit dialog whose "ok" answer finishes the activity; back on any other tab
 * selects home.
 */
package com.miterel.myapplication.home;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.home.dialog.ExitDialogFragment;
import app.home.dialog.HomeNavigationListener;
import app.home.dialog.SearchClickListener;

import com.miterel.myapplication.R;
import com.miterel.myapplication.fragment.fragmentConsulting.Fragment_Consulting;
import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;
import com.miterel.myapplication.fragment.newsFragment.Fragment_News;
import com.miterel.myapplication.fragment.profileFragment.Fragment_Profile;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeMain_Activity extends AppCompatActivity implements ExitDialogFragment.ExitDialogListener {
    /**
     * These instances are used only on first creation; after recreation the else branch replaces
     * them with the ones the fragment manager restored.
     */
    public Fragment_Home homeFragment = new Fragment_Home();
    public Fragment_Consulting consultingFragment = new Fragment_Consulting();
    public Fragment_News newsFragment = new Fragment_News();
    public Fragment_Profile profileFragment = new Fragment_Profile();
    public final FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Starts as the home tab because only homeFragment is left visible after the first onCreate.
     */
    public Fragment currentFragment = homeFragment;
    public BottomNavigationView bottomNavigation;
    /**
     * Made anew in each onCreate and shown only from onBackPressed.
     */
    public ExitDialogFragment exitDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_main);


        exitDialog = new ExitDialogFragment();

        bottomNavigation = findViewById(R.id.bottom_navigation);
        FrameLayout farmContainer = findViewById(R.id.farm_container);

        // The four fragments are added on the first onCreate, with tags "1" to "4". The other three
        // are hidden at once, so only home shows at first.
        if (savedInstanceState == null) {
            // Each of the four transactions is committed separately; commit schedules the work, so
            // the fragments are attached after onCreate returns, in this order.
            fragmentManager.beginTransaction().add(R.id.farm_container, homeFragment, "1").commit();

            fragmentManager.beginTransaction().add(R.id.farm_container, consultingFragment, "2").hide(consultingFragment).commit();
            fragmentManager.beginTransaction().add(R.id.farm_container, newsFragment, "3").hide(newsFragment).commit();
            fragmentManager.beginTransaction().add(R.id.farm_container, profileFragment, "4").hide(profileFragment).commit();
        } else {
            // Recreated: the fragment manager has brought the four back, the shown one among them.
            homeFragment = (Fragment_Home) fragmentManager.findFragmentByTag("1");
            consultingFragment = (Fragment_Consulting) fragmentManager.findFragmentByTag("2");
            newsFragment = (Fragment_News) fragmentManager.findFragmentByTag("3");
            profileFragment = (Fragment_Profile) fragmentManager.findFragmentByTag("4");
            // Keeps the last fragment, in tag order, that is not hidden; for example, with only
            // "3" visible, currentFragment becomes newsFragment.
            for (Fragment tab : new Fragment[]{homeFragment, consultingFragment, newsFragment, profileFragment}) {
                if (!tab.isHidden()) currentFragment = tab;
            }
        }


        ImageView searchIcon = findViewById(R.id.img_search_);
        searchIcon.setOnClickListener(new SearchClickListener(this));

        // Tab selection is handled by HomeNavigationListener, which is handed this activity.
        bottomNavigation.setOnNavigationItemSelectedListener(new HomeNavigationListener(this));


    }


    @Override
    public void onOptionSelected(String action) {
        // Only the exact string "ok" closes the activity; any other answer leaves it open.
        if (action.equals("ok")) finish();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: on the home tab it asks first through the dialog; on any
        // other tab it selects home, which reaches the navigation listener just as a tap would.
        if (bottomNavigation.getSelectedItemId() == R.id.page_home) {
            // A null tag is passed, since the dialog is never looked up by tag.
            exitDialog.show(this.getSupportFragmentManager(), null);
        } else {
            bottomNavigation.setSelectedItemId(R.id.page_home);
        }
    }


}
