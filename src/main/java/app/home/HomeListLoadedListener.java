/*
 * Volley success callback that fills MainActivity's slider when the banner list arrives. It wraps
 * the list in a SliderAdapter, appends the banners to activity.items and attaches the adapter to
 * sliderPager. It then adds one inactive dot per page to indicatorLayout, highlights page 0 and
 * hides sliderProgress.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.miterel.myapplication.MainActivity;
import com.miterel.myapplication.R;

import app.model2.Banner;
import app.reserve.adapter.SliderAdapter;

import com.android.volley.Response;

import java.util.List;

public class HomeListLoadedListener implements Response.Listener<List<Banner>> {

    public final MainActivity activity;

    public HomeListLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(List<Banner> list) {
        activity.sliderAdapter = new SliderAdapter(list);
        activity.items.addAll(list);

        activity.sliderPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        activity.sliderPager.setAdapter(activity.sliderAdapter);

        // The dot count comes from the adapter, so a list of 3 banners gives 3 dots and an empty
        // list gives none.
        ImageView[] _ivArrayDotsPager = new ImageView[activity.sliderAdapter.getItemCount()];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so each dot gets 8 px on its left and right; all dots share
        // this one params object.
        params.setMargins(8, 0, 8, 0);

        for (int i = 0; i < _ivArrayDotsPager.length; i++) {
            _ivArrayDotsPager[i] = new ImageView(activity);
            _ivArrayDotsPager[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.shape_inidicator_inactive));
            _ivArrayDotsPager[i].setLayoutParams(params);
            activity.indicatorLayout.addView(_ivArrayDotsPager[i]);
        }

        // This runs only after every dot exists, and it marks page 0 as selected before any swipe.
        MainActivity.updateIndicator(activity, 0);

        activity.sliderProgress.setVisibility(View.GONE);
    }
}
