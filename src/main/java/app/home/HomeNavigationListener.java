/*
 * Bottom navigation handler for Home_Activity that switches between two fragments the activity
 * already holds. Each tab hides activity.activeFragment and shows its target in one transaction,
 * then records the target as the new activeFragment, so the next switch knows what to hide.
 */
package app.home;

import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.miterel.myapplication.Home_Activity;
import com.miterel.myapplication.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final Home_Activity activity;

    public HomeNavigationListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // Returning true lets the view mark the tapped item as selected. Any id other than the two
        // pages returns false and changes nothing.
        switch (item.getItemId()) {
            case R.id.page_home:
                FragmentTransaction homeTx = activity.fragmentManager.beginTransaction();
                // hide keeps the fragment's instance and views instead of removing them, so
                // switching back restores its state.
                homeTx.hide(activity.activeFragment);
                homeTx.show(activity.fragmentHome);
                homeTx.commit();
                activity.activeFragment = activity.fragmentHome;
                return true;
            case R.id.page_news:
                FragmentTransaction newsTx = activity.fragmentManager.beginTransaction();
                newsTx.hide(activity.activeFragment);
                newsTx.show(activity.secondaryFragment);
                newsTx.commit();
                activity.activeFragment = activity.secondaryFragment;
                return true;
            default:
                return false;
        }
    }
}
