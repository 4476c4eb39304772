/*
 * Shows the profile tab: it inflates a layout holding six tappable rows, then, once the view
 * exists, finds each row by id and gives it its own click listener. Every listener is built with
 * this fragment itself, so each one is handed the fragment and, through it, the public row fields.
 */
package com.miterel.myapplication.fragment.profileFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.legal.core.fragment.profile.ProfileDetailClickListener;
import app.profile.ui.click.ProfileAboutClickListener;
import app.profile.ui.click.ProfileSourceClickListener;
import app.legal.core.fragment.profile.ProfileShareClickListener;
import app.profile.ui.click.ProfileSupportClickListener;
import app.profile.ui.click.ProfileTransactionClickListener;

import com.miterel.myapplication.R;

public class Fragment_Profile extends Fragment {
    /**
     * Assigned in onViewCreated and null before it; public, so any holder of the fragment,
     * including the listeners built with this, can read them.
     */
    public RelativeLayout contactLayout
    , aboutLayout
    , sourceLayout
    , shareLayout
    , transactionLayout
    , profileLayout;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; with true, inflate would return container rather than the new layout.
        return inflater.inflate(R.layout.fragment_profile_, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Lookups run here, after the view is complete; an id missing from the layout gives null,
        // and the matching setOnClickListener below then throws NullPointerException.
        contactLayout = view.findViewById(R.id.rltv_contact);
        aboutLayout = view.findViewById(R.id.rltv_About);
        sourceLayout = view.findViewById(R.id.tlv_source);
        shareLayout = view.findViewById(R.id.rltv_share);
        transactionLayout = view.findViewById(R.id.rltv_trancation);
        profileLayout = view.findViewById(R.id.rltv_profile);

        // Each row gets a separate listener instance, so a tap on one row runs only that row's
        // listener.
        transactionLayout.setOnClickListener(new ProfileTransactionClickListener(this));
        profileLayout.setOnClickListener(new ProfileDetailClickListener(this));
        aboutLayout.setOnClickListener(new ProfileAboutClickListener(this));
        sourceLayout.setOnClickListener(new ProfileSourceClickListener(this));
        contactLayout.setOnClickListener(new ProfileSupportClickListener(this));
        shareLayout.setOnClickListener(new ProfileShareClickListener(this));

    }


}
