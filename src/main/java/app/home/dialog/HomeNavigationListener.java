/*
 * Switches the home screen's bottom-navigation tabs by hiding the fragment on show and showing the
 * chosen one, through the activity's fragment manager. It reads and writes the activity's
 * currentFragment, which must hold the visible fragment before each call, since every case hides
 * exactly that one. Each known item id returns true so the navigation view marks it selected; any
 * other id returns false.
 */
package app.home.dialog;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.miterel.myapplication.R;
import com.miterel.myapplication.home.HomeMain_Activity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.fragment.app.FragmentTransaction;

public class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomeMain_Activity activity;

    public HomeNavigationListener(HomeMain_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Hide and show go in one transaction so they apply together, and currentFragment is then
        // set so the next selection hides this fragment. If home is current and home is tapped
        // again, the same fragment is hidden and shown in one transaction and stays visible.
        switch (item.getItemId()) {
            case R.id.page_home:
                FragmentTransaction homeTx = activity.fragmentManager.beginTransaction();
                homeTx.hide(activity.currentFragment);
                homeTx.show(activity.homeFragment);
                homeTx.commit();

                activity.currentFragment = activity.homeFragment;
                return true;
            case R.id.page_news:
                FragmentTransaction newsTx = activity.fragmentManager.beginTransaction();
                newsTx.hide(activity.currentFragment);
                newsTx.show(activity.newsFragment);
                newsTx.commit();

                activity.currentFragment = activity.newsFragment;
                return true;

            case R.id.page_consulting:
                FragmentTransaction consultingTx = activity.fragmentManager.beginTransaction();
                consultingTx.hide(activity.currentFragment);
                consultingTx.show(activity.consultingFragment);
                consultingTx.commit();

                activity.currentFragment = activity.consultingFragment;
                return true;

            case R.id.page_profile:
                FragmentTransaction profileTx = activity.fragmentManager.beginTransaction();
                profileTx.hide(activity.currentFragment);
                profileTx.show(activity.profileFragment);
                profileTx.commit();

                activity.currentFragment = activity.profileFragment;
                return true;
        }
        return false;
    }
}
