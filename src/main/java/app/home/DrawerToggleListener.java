/*
 * Click handler that opens or closes the start-side drawer of MainActivity, choosing the action
 * from the activity's own drawerOpen flag rather than asking the layout.
 */
package app.home;

import android.view.Gravity;
import android.view.View;

import com.miterel.myapplication.MainActivity;

public class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The flag is flipped before the drawer call, so the next click does the opposite of this
        // one.
        if (!activity.drawerOpen) {
            activity.drawerOpen = true;
            // A layout without a start-gravity drawer fails here with a descriptive message.
            activity.drawerLayout.openDrawer(Gravity.START);
        } else {
            activity.drawerOpen = false;
            activity.drawerLayout.closeDrawer(Gravity.START);
        }
    }
}
