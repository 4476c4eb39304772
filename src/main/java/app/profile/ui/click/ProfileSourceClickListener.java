/*
 * Shows a SourceFragment dialog on the profile's host activity through its support fragment
 * manager with no tag; the fragment must be attached, as requireActivity demands.
 */
package app.profile.ui.click;

import android.view.View;

import com.miterel.myapplication.fragment.profileFragment.Fragment_Profile;

import app.source.SourceFragment;

public final class ProfileSourceClickListener implements View.OnClickListener {
    public final Fragment_Profile fragment;

    public ProfileSourceClickListener(Fragment_Profile fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new SourceFragment().show(fragment.requireActivity().getSupportFragmentManager(), null);
    }
}
