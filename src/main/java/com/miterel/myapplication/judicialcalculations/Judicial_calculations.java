/*
 * Sets up a screen with a back button and two tabs whose pages come from an InfoPagerAdapter
 * inside a ViewPager2. A TabLayoutMediator links the tab strip to the pager, so choosing a tab
 * moves the pager, and it asks for each tab's label by position.
 */
package com.miterel.myapplication.judicialcalculations;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.miterel.myapplication.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.judicial.FinishClickListener;
import app.reserve.adapter.InfoPagerAdapter;

public class Judicial_calculations extends AppCompatActivity {
    public ImageView backButton;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public InfoPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judicial_calculations);
        // ⚙️ دکمه برگشت
        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new FinishClickListener(this));

        // tab
        tabLayout = findViewById(R.id.tblayout);
        viewPager = findViewById(R.id.viewpager);
        // Swiping between pages is turned off, so tapping a tab is the only way to change page on
        // this screen.
        viewPager.setUserInputEnabled(false);

        adapter = new InfoPagerAdapter(this);
        viewPager.setAdapter(adapter);

        // The adapter must already be set on the pager before attach(), because the mediator
        // builds its tabs from the adapter's item count when it attaches.
        new com.google.android.material.tabs.TabLayoutMediator(
                tabLayout,
                viewPager,
                new com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        // Only positions 0 and 1 get a label; a tab at any other position is left
                        // with no text.
                        switch (position) {
                            case 0:
                                tab.setText("ارث");
                                break;
                            case 1:
                                tab.setText("مهریه");
                                break;
                        }
                    }
                }
        ).attach();


    }
}
