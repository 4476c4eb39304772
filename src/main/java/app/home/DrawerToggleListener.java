package app.home;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.miterel.myapplication.MainActivity;

public class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Open or closed state is tracked on the activity rather than read from the layout. It
        // stays accurate only while the drawer is changed through this listener.
        if (!activity.drawerOpen) {
            activity.drawerOpen = true;
            DrawerLayout drawerLayout = activity.drawerLayout;
            View drawerView = drawerLayout.e(Gravity.RIGHT);
            if (drawerView == null) {
                // A layout without a right-gravity drawer fails here with a descriptive message.
                throw new IllegalArgumentException("No drawer view found with gravity "
                        + DrawerLayout.j(Gravity.RIGHT));
            }
            drawerLayout.p(drawerView, true);
        } else {
            activity.drawerOpen = false;
            activity.drawerLayout.b(Gravity.START);
        }
    }
}
