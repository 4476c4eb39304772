/*
 * Opens Trancation_Activity from the profile fragment when clicked; the intent is built from the
 * fragment's context and started through the fragment, so the fragment must be attached at click
 * time.
 */
package app.profile.ui.click;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.fragment.profileFragment.Fragment_Profile;
import com.miterel.myapplication.fragment.profileFragment.activity.Trancation_Activity;

public class ProfileTransactionClickListener implements View.OnClickListener {
    public final Fragment_Profile fragment;

    public ProfileTransactionClickListener(Fragment_Profile fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(fragment.getContext(), Trancation_Activity.class);
        fragment.startActivity(intent);
    }
}
