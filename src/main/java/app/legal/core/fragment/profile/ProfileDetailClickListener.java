package app.legal.core.fragment.profile;

import android.view.View;

import com.miterel.myapplication.fragment.profileFragment.Fragment_Profile;

/**
 * The profile row's click handler. The app has no profile screen and no profile data besides the
 * session token, so, like the support screen's telegram button, the row does nothing.
 */
public final class ProfileDetailClickListener implements View.OnClickListener {

    /**
     * The fragment is accepted but never stored, and clicks have no effect.
     */
    public ProfileDetailClickListener(Fragment_Profile fragment) {
    }

    @Override
    public void onClick(View view) {
    }
}
