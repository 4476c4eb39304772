/*
 * Volley success callback for the home banner request. It wraps the banners in a SliderAdapter,
 * sets that adapter on the horizontal slider pager, fills indicatorLayout with one inactive dot
 * per adapter item, marks page 0 and hides the loading view.
 */
package home.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.miterel.myapplication.R;
import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;

import app.model2.Banner;
import app.reserve.adapter.SliderAdapter;

import com.android.volley.Response;

import java.util.List;

public class HomeBannerLoadListener implements Response.Listener<List<Banner>> {
    public final Fragment_Home homeFragment;

    public HomeBannerLoadListener(Fragment_Home home) {
        this.homeFragment = home;
    }


    @Override
    public void onResponse(List<Banner> urls) {
        homeFragment.sliderAdapter = new SliderAdapter(urls);

        // The banners are appended to sliderItems, which is not cleared first.
        homeFragment.sliderItems.addAll(urls);
        homeFragment.sliderPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        homeFragment.sliderPager.setAdapter(homeFragment.sliderAdapter);

        ImageView[] dots = new ImageView[homeFragment.sliderAdapter.getItemCount()];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // setMargins takes pixels, so the 8-unit gap between dots changes with screen density.
        // Every dot shares this one params object.
        params.setMargins(8, 0, 8, 0);

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(homeFragment.getContext());
            dots[i].setImageDrawable(ContextCompat.getDrawable(homeFragment.getContext(), R.drawable.shape_inidicator_inactive));
            dots[i].setLayoutParams(params);
            homeFragment.indicatorLayout.addView(dots[i]);
        }
        // This is the same call HomePageChangeListener makes, here for page 0. With an empty list
        // no dots are added, yet the call still runs with 0.
        Fragment_Home.setCurrentIndicator(homeFragment, 0);
        homeFragment.loadingView.setVisibility(View.GONE);
    }
}
