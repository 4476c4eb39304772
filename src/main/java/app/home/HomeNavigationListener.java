package app.home;

import android.view.MenuItem;

import com.miterel.myapplication.Home_Activity;
import com.miterel.myapplication.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Switches tabs by hiding the current fragment and showing the target, so fragments keep their
 * state instead of being recreated.
 */
public class HomeNavigationListener implements BottomNavigationView.b {

    public final Home_Activity activity;

    public HomeNavigationListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.page_home:
                f.o.c.a mainFragment = new f.o.c.a(activity.supportFragmentManager);
                mainFragment.n(activity.activeFragment);
                mainFragment.t(activity.fragmentHome);
                mainFragment.e();
                // activeFragment must follow the shown fragment, or the next switch would hide the
                // wrong one.
                activity.activeFragment = activity.fragmentHome;
                return true;
            case R.id.page_news:
                f.o.c.a moreNewsFragment = new f.o.c.a(activity.supportFragmentManager);
                moreNewsFragment.n(activity.activeFragment);
                moreNewsFragment.t(activity.secondaryFragment);
                moreNewsFragment.e();
                activity.activeFragment = activity.secondaryFragment;
                return true;
            // Unknown ids return false, so the bottom bar does not mark the item as selected.
            default:
                return false;
        }
    }
}
