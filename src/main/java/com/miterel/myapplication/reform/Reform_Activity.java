/*
 * Shows a three-column grid of 32 single-character TermItems built in onCreate, and opens
 * Reform2_Acivity for the one chosen. The items get ids 1 to 32 in list order. The
 * TerminologyAdapter receives the list together with a ReformTitleListener bound to this activity.
 * onTermSelected, from TerminologyAdapter.OnTermClickListener, starts the next screen with the
 * chosen title in the "title" extra, which Reform2_Acivity reads both for its list request and for
 * its search.
 */
package com.miterel.myapplication.reform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import app.reform.ui.ReformTitleListener;
import app.terminology.TermItem;
import app.terminology.TerminologyAdapter;

import java.util.ArrayList;
import java.util.List;

public class Reform_Activity extends AppCompatActivity implements
    TerminologyAdapter.OnTermClickListener {

    public RecyclerView list;
    public TerminologyAdapter adapter;
    public List <TermItem> items = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reform_);
        list = findViewById(R.id.rc_reform);
        ImageView backButton = findViewById(R.id.imgBack);
        // The back button is handled inline here and only finishes the activity, returning to the
        // screen below it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With three columns, the 32 items fill ten full rows and leave two items in an eleventh.
        list.setLayoutManager(new GridLayoutManager(this,3));

        // جدول کلمات !

        items.add(new TermItem(1, "\u0622"));
        // Each id is its list index plus one, so item n sits at index n-1.
        items.add(new TermItem(2, "\u0628"));
        items.add(new TermItem(3, "\u067e"));
        items.add(new TermItem(4, "\u062a"));
        items.add(new TermItem(5, "\u062b"));
        items.add(new TermItem(6, "\u062c"));
        items.add(new TermItem(7, "\u0686"));
        items.add(new TermItem(8, "\u062d"));
        items.add(new TermItem(9, "\u062e"));
        items.add(new TermItem(10, "\u062f"));
        items.add(new TermItem(11, "\u0630"));
        items.add(new TermItem(12, "\u0631"));
        items.add(new TermItem(13, "\u0632"));
        items.add(new TermItem(14, "\u0698"));
        items.add(new TermItem(15, "\u0633"));
        items.add(new TermItem(16, "\u0634"));
        items.add(new TermItem(17, "\u0635"));
        items.add(new TermItem(18, "\u0636"));
        items.add(new TermItem(19, "\u0637"));
        items.add(new TermItem(20, "\u0638"));
        items.add(new TermItem(21, "\u0639"));
        items.add(new TermItem(22, "\u063a"));
        items.add(new TermItem(23, "\u0641"));
        items.add(new TermItem(24, "\u0642"));
        items.add(new TermItem(25, "\u06a9"));
        items.add(new TermItem(26, "\u06af"));
        items.add(new TermItem(27, "\u0644"));
        items.add(new TermItem(28, "\u0645"));
        items.add(new TermItem(29, "\u0646"));
        items.add(new TermItem(30, "\u0648"));
        items.add(new TermItem(31, "\u0647"));
        items.add(new TermItem(32, "\u06cc"));

        // The adapter's click listener is a ReformTitleListener given this activity, not the
        // activity itself.
        adapter = new TerminologyAdapter(items, new ReformTitleListener(Reform_Activity.this));
        list.setAdapter(adapter);
    }


    @Override
    public void onTermSelected(String title) {
        Intent intent= new Intent(Reform_Activity.this, Reform2_Acivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
