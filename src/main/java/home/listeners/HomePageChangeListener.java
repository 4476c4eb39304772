/*
 * ViewPager2 page callback that keeps the home slider's dot indicator in step with the visible
 * page.
 */
package home.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;

public class HomePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final Fragment_Home homeFragment;

    public HomePageChangeListener(Fragment_Home home) {
        super();
        this.homeFragment = home;
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, which matches the 0 the banner load listener passes.
        Fragment_Home.setCurrentIndicator(homeFragment, position);
    }
}
