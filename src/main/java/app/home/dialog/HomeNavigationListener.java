package app.home.dialog;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.miterel.myapplication.R;
import com.miterel.myapplication.home.HomeMain_Activity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import f.o.c.b0;

/**
 * Bottom navigation handler that hides the current fragment and shows the chosen one, so each tab
 * keeps its state.
 */
public class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomeMain_Activity activity;

    public HomeNavigationListener(HomeMain_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each tab runs the same steps: hide current, show target, commit, then record the target
        // as current.
        switch (item.getItemId()) {
            case R.id.page_home:
                b0 transaction = activity.fragmentManager;
                f.o.c.a aTx = new f.o.c.a(transaction);
                aTx.n(activity.currentFragment);
                aTx.t(activity.homeFragment);
                // The commit is asynchronous; currentFragment is updated right away so the next
                // tap hides the right one.
                aTx.e();

                // Skipping this update would leave the old fragment visible next time.
                activity.currentFragment = activity.homeFragment;
                return true;
            case R.id.page_news:
                b0 txa = activity.fragmentManager;
                f.o.c.a aTxa = new f.o.c.a(txa);
                aTxa.n(activity.currentFragment);
                aTxa.t(activity.newsFragment);
                aTxa.e();

                activity.currentFragment = activity.newsFragment;
                return true;

            case R.id.page_consulting:
                b0 consultingManager = activity.fragmentManager;
                f.o.c.a consultingTx = new f.o.c.a(consultingManager);
                consultingTx.n(activity.currentFragment);
                consultingTx.t(activity.consultingFragment);
                consultingTx.e();

                activity.currentFragment = activity.consultingFragment;
                return true;

            case R.id.page_profile:
                b0 profileManager = activity.fragmentManager;
                f.o.c.a profileTx = new f.o.c.a(profileManager);
                profileTx.n(activity.currentFragment);
                profileTx.t(activity.profileFragment);
                profileTx.e();

                activity.currentFragment = activity.profileFragment;
                return true;
        }
        // Unknown item ids return false, so the selection is not shown as chosen.
        return false;
    }
}
