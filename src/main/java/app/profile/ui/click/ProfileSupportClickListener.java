/*
 * Starts the support screen when clicked, using the profile fragment's context for the intent and
 * the fragment itself to start the activity.
 */
package app.profile.ui.click;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.fragment.profileFragment.Fragment_Profile;
import com.miterel.myapplication.support.Support_Activity;

public final class ProfileSupportClickListener implements View.OnClickListener {
    public final Fragment_Profile fragment;

    public ProfileSupportClickListener(Fragment_Profile fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getContext(), Support_Activity.class));
    }
}
