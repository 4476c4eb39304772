package app.legal.core.fragment.profile;

import com.miterel.myapplication.R;
import com.miterel.myapplication.fragment.profileFragment.Fragment_Profile;

import app.support.util.ShareTextClickListener;

/**
 * Shares the app's invitation text from the profile screen through the system chooser.
 */
public final class ProfileShareClickListener extends ShareTextClickListener {

    public ProfileShareClickListener(Fragment_Profile fragment) {
        // requireView throws if the fragment has no view, so this must be built after its view
        // exists.
        super(fragment.requireView(), fragment.getString(R.string.share_app));
    }
}
