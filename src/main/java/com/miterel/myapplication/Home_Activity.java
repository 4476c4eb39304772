/*
 * Hosts two fragments in one container and switches between them from a bottom navigation bar,
 * whose item handler gets this activity. On a first launch, both fragments are created and added
 * under fixed tags. On recreation, the instances the fragment manager restored are found again by
 * those tags. activeFragment records which one is showing, and the navigation listener can reach
 * it through the public fields.
 */
package com.miterel.myapplication;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.HomeNavigationListener;
import app.law.view.TitleSearchFragment;

import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class Home_Activity extends AppCompatActivity {


    public BottomNavigationView bottomNavigation;
    public Fragment_Home fragmentHome;
    public TitleSearchFragment secondaryFragment;
    public Fragment activeFragment;
    /**
     * Obtained while the activity object is constructed, not in onCreate, and shared by every
     * transaction below.
     */
    public final FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_);

        bottomNavigation = findViewById(R.id.bottom_navigation);
        FrameLayout frameLayout=findViewById(R.id.farm_container);

        fragmentHome=new Fragment_Home();
        secondaryFragment = new TitleSearchFragment();
        // Home is the visible fragment right after a fresh start, because the secondary fragment
        // is hidden when it is added.
        activeFragment = fragmentHome;

        FragmentManager fm=fragmentManager;
        if (savedInstanceState == null) {
            FragmentTransaction transaction_one = fm.beginTransaction();
            // Both fragments are added to the same container under tags "1" and "2", each in its own
            // commit; the second is hidden, so the home fragment shows first.
            transaction_one.add(R.id.farm_container,fragmentHome,"1");
            transaction_one.commit();

            FragmentTransaction transaction_two = fm.beginTransaction();
            transaction_two.add(R.id.farm_container,secondaryFragment,"2");
            transaction_two.hide(secondaryFragment);
            transaction_two.commit();
        } else {
            // Recreated: the fragment manager has brought both back, the shown one among them.
            fragmentHome = (Fragment_Home) fm.findFragmentByTag("1");
            secondaryFragment = (TitleSearchFragment) fm.findFragmentByTag("2");
            // Only one of the two is shown at a time, so if home is hidden the secondary fragment
            // is the active one; for example, after the user switched tabs and rotated the screen.
            activeFragment = fragmentHome.isHidden() ? secondaryFragment : fragmentHome;
        }
        // The home item is selected before the listener is attached, so this selection does not go
        // through HomeNavigationListener.
        bottomNavigation.setSelectedItemId(R.id.page_home);
        bottomNavigation.setOnNavigationItemSelectedListener(new HomeNavigationListener(this));

    }

}
