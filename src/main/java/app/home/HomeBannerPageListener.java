/*
 * ViewPager2 page-change callback that passes each newly selected page index to
 * MainActivity.updateIndicator, keeping the indicator in step with swipes.
 */
package app.home;

import androidx.viewpager2.widget.ViewPager2;

import com.miterel.myapplication.MainActivity;

public class HomeBannerPageListener extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public HomeBannerPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        MainActivity.updateIndicator(activity, position);
    }
}
