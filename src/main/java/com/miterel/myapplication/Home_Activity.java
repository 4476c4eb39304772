package com.miterel.myapplication;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.home.HomeNavigationListener;
import app.law.view.TitleSearchFragment;

import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import f.b.c.j_2;
import f.o.c.a;
import f.o.c.b0;
import f.o.c.m_2;

/**
 * Hosts the home fragment and the title-search fragment in one container and hands tab switching
 * to HomeNavigationListener.
 */
public class Home_Activity extends j_2 {


    public BottomNavigationView bottomNavigation;
    public Fragment_Home fragmentHome;
    public TitleSearchFragment secondaryFragment;
    public m_2 activeFragment;
    public final b0 fragmentManager = x();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_);

        bottomNavigation = findViewById(R.id.bottom_navigation);
        FrameLayout frameLayout=findViewById(R.id.farm_container);

        fragmentHome=new Fragment_Home();
        secondaryFragment = new TitleSearchFragment();
        // Must point to the fragment shown first, since the navigation listener reads it when
        // switching tabs.
        activeFragment = fragmentHome;

        b0 fm=fragmentManager;
        a transaction_one = new a(fm);
        // Both fragments are added to the same container under tags "1" and "2"; each is hidden
        // right after, in its own commit.
        transaction_one.j(R.id.farm_container,fragmentHome,"1",1);
        transaction_one.n(fragmentHome);
        transaction_one.e();

        fm=fragmentManager;
        a transaction_two = new a(fm);
        transaction_two.j(R.id.farm_container,secondaryFragment,"2",1);
        transaction_two.n(secondaryFragment);
        transaction_two.e();
        // Selecting the tab before the listener is attached means this initial selection does not
        // reach HomeNavigationListener.
        bottomNavigation.setSelectedItemId(R.id.page_home);
        bottomNavigation.setOnNavigationItemSelectedListener(new HomeNavigationListener(this));

    }

}
