/*
 * Hosts a two-tab search screen. LawPagerAdapter supplies the pages to a ViewPager2, and a
 * TabLayoutMediator links the pager to the TabLayout with fixed labels. Swiping is turned off, so
 * pages change only through the tabs. The back button is given SearchBackClickListener.
 */
package com.miterel.myapplication.search;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.miterel.myapplication.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.privacy.SearchBackClickListener;
import app.reserve.adapter.LawPagerAdapter;

public class Search_Activity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public ImageView backButton;
    public LawPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_);

        bindViews();
        setupClicks();
        setupViewPager();
    }

    private void bindViews() {
        backButton = findViewById(R.id.imgBack);
        tabLayout = findViewById(R.id.tblayout);
        viewPager = findViewById(R.id.viewpager);
    }

    private void setupClicks() {
        backButton.setOnClickListener(new SearchBackClickListener(this));
    }

    private void setupViewPager() {
        // Disable swipe
        viewPager.setUserInputEnabled(false);

        // Setup adapter
        pagerAdapter = new LawPagerAdapter(this);
        // The adapter must be set before the mediator's attach() below, which throws if the pager
        // has no adapter.
        viewPager.setAdapter(pagerAdapter);

        // Setup tab titles
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // Only positions 0 and 1 get a label; any further page the adapter might add would
            // show an empty tab.
            switch (position) {
                case 0:
                    tab.setText("جستجو در عنوان");
                    break;
                case 1:
                    tab.setText("جستجو در متن");
                    break;
            }
        }).attach();
    }
}
