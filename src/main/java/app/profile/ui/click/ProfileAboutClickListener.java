/*
 * Shows the about dialog over the profile's host activity, using that activity's support fragment
 * manager with no tag; requireActivity means the fragment must be attached when clicked.
 */
package app.profile.ui.click;

import android.view.View;

import com.miterel.myapplication.fragment.profileFragment.Fragment_Profile;

import app.about.AboutDialogFragment;

public final class ProfileAboutClickListener implements View.OnClickListener {
    public final Fragment_Profile fragment;

    public ProfileAboutClickListener(Fragment_Profile fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new AboutDialogFragment().show(fragment.requireActivity().getSupportFragmentManager(), null);
    }
}
