package app.home;

import com.miterel.myapplication.MainActivity;
import com.miterel.myapplication.R;

import app.support.util.ShareTextClickListener;

/**
 * Shares the app's invitation text from the drawer through the system chooser.
 */
public final class ShareAppListener extends ShareTextClickListener {

    public ShareAppListener(MainActivity activity) {
        super(activity.drawerLayout, activity.getString(R.string.share_app));
    }
}
