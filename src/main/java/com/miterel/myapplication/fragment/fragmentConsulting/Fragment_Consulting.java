/*
 * Inflates the consulting screen and turns two cards into launchers once the view exists:
 * card_online starts Step_One_Reserve and card_Judge starts Consulting_Activity, each through a
 * new explicit Intent with no extras.
 */
package com.miterel.myapplication.fragment.fragmentConsulting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miterel.myapplication.R;
import com.miterel.myapplication.consulting.Consulting_Activity;
import com.miterel.myapplication.reserve.Step_One_Reserve;
import com.google.android.material.card.MaterialCardView;

import androidx.fragment.app.Fragment;

public class Fragment_Consulting extends Fragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_consulting_, container, false);



        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MaterialCardView card_online = view.findViewById(R.id.card_online);
        MaterialCardView card_Judge = view.findViewById(R.id.card_Judge);

        // This runs in onViewCreated, after onCreateView has returned, so findViewById searches
        // the inflated layout; if either id is missing there, the card is null and this call
        // throws a NullPointerException.
        card_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Step_One_Reserve.class);
                startActivity(intent);
            }
        });
        card_Judge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Consulting_Activity.class);
                startActivity(intent);
            }
        });
    }
}
