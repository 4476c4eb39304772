package home.listeners;

import android.view.View;

import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;

import g.c.b.q;
import g.c.b.u;

/**
 * Handles a failed banner load by hiding the loading view.
 */
public class HomeBannerErrorListener implements q.a {
    public final Fragment_Home homeFragment;

    public HomeBannerErrorListener(Fragment_Home home) {
        this.homeFragment = home;
    }


    @Override
    public void a(u error) {
        // Nothing else changes, so the slider and dots stay empty.
        homeFragment.loadingView.setVisibility(View.GONE);
    }
}
